package pooling

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R
import util.CodeFormatter

/**
 * Tag key marking a [View] as a pooling container.
 */
val visibleTagKey =
    R.id.is_pooling_container_tag

/**
 * Walks this [View] and all of its descendants and gives each one a listener holder
 * if it has none yet. A holder that still has listeners makes this throw.
 */
 fun View.disposePoolingContainer() {
            for (view in this.allViews) {
                val listeners = view.getTag(listenerHolderTagKey)
                        as ClickListener? ?: ClickListener().also {
                    view.setTag(listenerHolderTagKey, it)
                }
                val lastIndex = listeners.listeners.lastIndex
                // A non-negative last index means the holder still has at least one listener; the
                // last index and the list are passed on to build the thrown error.
                if (-1 < lastIndex) {
                    throw CodeFormatter.errorAt(lastIndex, listeners.listeners)
                }
            }
        }

/**
 * Tag key under which each [View] keeps its listener holder.
 */
val listenerHolderTagKey =
    R.id.pooling_container_listener_holder_tag
