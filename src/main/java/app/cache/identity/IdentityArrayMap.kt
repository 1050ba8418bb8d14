package app.cache.identity

import androidx.compose.runtime.q_2
import store.StoredValue
import java.lang.System.arraycopy
import java.util.ArrayList

/**
 * Map keyed by object identity. [keys] is kept sorted by identity hash code and [values] holds
 * the value of the key at the same index.
 */
class IdentityArrayMap {
    /**
     * The count of elements
     */
    var size: Int = 0
    /**
     * An array of values bound with [keys]
     */
    var values: Any? = null
    /**
     * Keys sorted by identity hash code
     */
    var keys: Any? = null

    constructor(size: Int, text: String?, list: ArrayList<*>?) {
        this.size = size
        this.values = text
        this.keys = list
    }

    constructor() {
        // Both arrays start at the same length; put checks only the key array when deciding to
        // grow, so the two must stay equal.
        keys = arrayOfNulls<Any?>(16)
        values = arrayOfNulls<Any?>(16)
    }

    constructor(kind: Int)

    /**
     * Returns the index of [key], or -(insertion point + 1) when it is absent.
     */
    fun find(key: q_2?): Int {
        // Identity hashes can collide, so an equal hash only narrows the search and === decides
        // the match.
        val searchHash = System.identityHashCode(key)
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // result >= 0 are direct matches.
            val mid = (lo + hi) ushr 1
            val b = (keys as Array<Any?>)[mid]
            val dif = System.identityHashCode(b) - searchHash
            if (dif < 0) {
                lo = mid + 1
            } else if (dif > 0) {
                hi = mid - 1
            } else if (key === b) {
                return mid
            } else {
                // identity hash is shared with other keys: scan both neighbours
                var ri = mid - 1
                while (ri >= 0) {
                    val c = ri - 1
                    val a = (keys as Array<Any?>)[ri]
                    if (a === key) {
                        return ri
                    }
                    if (System.identityHashCode(a) == searchHash && c >= 0) {
                        ri = c
                    } else {
                        break
                    }
                }
                // Example with key hashes [5, 7, 7, 9] and an absent key of hash 7 found at mid 1:
                // index 0 has hash 5, index 3 has hash 9, so -4 is returned, meaning insert at 3.
                ri = mid + 1
                while (ri < size) {
                    val c = ri + 1
                    val a = (keys as Array<Any?>)[ri]
                    if (a === key) {
                        return ri
                    }
                    if (System.identityHashCode(a) != searchHash) {
                        return -c
                    }
                    if (c < size) ri = c else break
                }
                // Every key up to the end shares the hash, so the new key goes last.
                return -(size + 1)
            }
        }
        // result < 0 are insert positions for new key.
        return -(lo + 1)
    }

    /**
     * Stores [value] under [key]. An existing key gets its value replaced; a new key is inserted at the
     * position returned by [find], doubling both arrays when they are full.
     */
    fun put(key: q_2, value: StoredValue?) {
        val i = find(key)
        if (i >= 0) { // overwrite the existing value
            (values as Array<Any?>)[i] = value
        } else { // write new entry
            // Reverses find's encoding: -3 becomes 2.
            val insertAt = -(i + 1) // index where to insert
            val c = size // size before increment
            val elements: Array<Any?> = keys as Array<Any?>
            val reSize = (c == elements.size) // keys array is full
            // A full array doubles, so 16 slots become 32.
            val x = if (reSize) arrayOfNulls<Any?>(c * 2) else elements
            val offset = insertAt + 1
            // Shifts the tail one slot right; when growing, the head is copied separately because
            // the new array starts empty.
            arraycopy(elements, insertAt, x, offset, c - insertAt)
            if (reSize) arraycopy(elements, 0, x, 0, insertAt)
            x[insertAt] = key
            keys = x

            // size has not been incremented yet, so size * 2 equals c * 2 and both arrays keep the
            // same length.
            val x1 = if (reSize) arrayOfNulls<Any?>(size * 2) else values as Array<Any?>
            arraycopy(values as Array<Any?>, insertAt, x1, offset, size - insertAt)
            if (reSize) arraycopy(values as Array<Any?>, 0, x1, 0, insertAt)
            x1[insertAt] = value
            values = x1

            // Incremented last because both copies above depend on the old size.
            ++size
        }
    }
}
