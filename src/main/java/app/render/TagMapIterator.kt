/*
 * Tracks a position over a MapBuilder's entry slots and also stores a tag on a View through an
 * accessibility delegate, with all these uses sharing four fields. In map iteration, index is the
 * slot being scanned and offset the last returned entry, -1 when none. expectedModCount is a
 * modCount snapshot that remove() checks and refreshes. The same fields are read as a ByteBuffer
 * position and bound by readShort, and as an SDK threshold and tag key by setTagAndDelegate.
 */
package app.render

import android.os.Build
import android.view.View
import app.helpers.AppHelper
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException
import kotlin.collections.builders.MapBuilder

abstract class TagMapIterator {
    var map: Any? = null
    var index: Int = 0
    var offset: Int = 0
    var expectedModCount: Int = 0

    /**
     * Creates the shared AppHelper on first use when none exists yet.
     */
    constructor() {
        if(AppHelper.instance == null) {
            AppHelper.instance  = AppHelper(19)
        }
    }

    /**
     * Starts with no returned entry, snapshots modCount, and moves index to the first occupied
     * slot.
     */
    constructor(map: MapBuilder<*,*>) {
        this.map = map
        offset = -1
        expectedModCount = map.modCount
        seekNext()
    }

    constructor(value: Int)
    
    /**
     * Reads the short at this.offset plus the argument when the argument is below
     * expectedModCount, else returns 0. For example, offset 10 and argument 2 read bytes 12 and
     * 13.
     */
    fun readShort(offset: Int): Int {
        if(offset< expectedModCount) {
            return (map as ByteBuffer).getShort(this.offset + offset).toInt()
        } else {
            return 0
        }
    }

    fun checkForComodification() {
        if((map as MapBuilder<*,*>).modCount != expectedModCount) {
            throw ConcurrentModificationException()
        }
    }

    fun hasNext(): Boolean {
        // Checks only the slot bound. Empty slots are skipped by seekNext, not here.
        return index < (map as MapBuilder<*,*>).length
    }

    fun seekNext() {
        // Advance to the next occupied slot of the presence array.
        while (index < (map as MapBuilder<*, *>).length && (map as MapBuilder<*, *>).presenceArray[index] < 0) {
            index++
        }
    }

    /**
     * Removes the entry last returned by this iterator from the map.
     */
    fun remove() {
        checkForComodification()
        check(offset != -1) { "Call next() before removing element from the iterator." }

        (map as MapBuilder<*, *>).checkIsMutable()
        (map as MapBuilder<*, *>).removeEntryAt(offset)

        // Clearing offset makes a second remove() fail the check above until another entry is
        // returned.
        offset = -1
        // Resyncs the snapshot so this iterator's own removal is not later reported as a
        // concurrent change.
        expectedModCount = (map as MapBuilder<*, *>).modCount
    }

    fun setTagAndDelegate(view: View, value: Any?) {
        // At or above the SDK level in offset, the value goes straight to setTagValue. Below it,
        // the view's tag under key index is kept only if it is an instance of the Class in map,
        // and shouldSetDelegate decides whether to install a delegate and store the value.
        val sdk: Int = Build.VERSION.SDK_INT
        // offset holds the SDK level from which the value is stored directly.
        if (sdk >= offset) {
            setTagValue(view, value)
        } else {
            val current: Any? = if (sdk >= offset) {
                getTagFromView(view)
            } else {
                val tag: Any? = view.getTag(index)
                if ((map as Class<*>).isInstance(tag)) tag else null
            }
            if (shouldSetDelegate(current, value)) {
                val delegate: View.AccessibilityDelegate? = ScrollingHelperRegistry.getAccessibilityDelegate(view)
                var compat: AccessibilityDelegateCompat? = null
                // An existing DelegateWrapper's compat is reused, any other delegate is wrapped,
                // and a missing one gets a fresh AccessibilityDelegateCompat.
                if(delegate == null) {
                    compat = null
                } else if(delegate is DelegateWrapper) {
                    compat = delegate.compat
                } else {
                    compat = AccessibilityDelegateCompat(delegate)
                }
                if(compat == null) {
                    compat = AccessibilityDelegateCompat()
                }
                val srcCompat: AccessibilityDelegateCompat = compat!!
                ScrollingHelperRegistry.setAccessibilityDelegate(view, srcCompat)
                view.setTag(index, value)
                ScrollingHelperRegistry.notifyAccessibilityStateChanged(expectedModCount, view)
            }
        }
    }

    abstract fun setTagValue(view: View, value: Any?)

    abstract fun getTagFromView(view: View): Any?

    abstract fun shouldSetDelegate(view: Any?, value: Any?): Boolean
}
