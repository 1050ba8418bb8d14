package pooling

import android.view.View
import androidx.core.view.allViews
import androidx.customview.poolingcontainer.R

/**
 * Tag key marking a [View] as a pooling container.
 */
val isPoolingContainerTagKey =
    R.id.is_pooling_container_tag

/**
 * Walks this [View] and all of its descendants and gives each one a listener holder
 * if it has none yet. Each holder's listeners are told to release.
 */
 fun View.disposePoolingContainer() {
            for (view in this.allViews) {
                val listeners = view.getTag(listenerHolderTagKey)
                        as ClickListener? ?: ClickListener().also {
                    view.setTag(listenerHolderTagKey, it)
                }
                val lastIndex = listeners.listeners.lastIndex
                // Each listener the holder still has is released, the last added first.
                for (i in lastIndex downTo 0) {
                    listeners.listeners[i].onRelease()
                }
            }
        }

/**
 * Tag key under which each [View] keeps its listener holder.
 */
val listenerHolderTagKey =
    R.id.pooling_container_listener_holder_tag
