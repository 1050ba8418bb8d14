@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bytes

import okio.SegmentedByteString

/**
 * Returns the index of the segment that holds the byte at [pos], found by a binary search
 * over the segment directory.
 */
internal fun SegmentedByteString.segmentIndex(pos: Int): Int {
    val directory = directory
    // directory holds cumulative end offsets. With entries [3, 7], pos 2 gives key 3 and index 0,
    // while pos 3 gives key 4 and index 1.
    val key = pos + 1
    var low = 0
    var high = segments.size - 1
    var found = -1
    while (low <= high) {
        val mid = (low + high) ushr 1
        val midValue = directory[mid]
        when {
            midValue < key -> low = mid + 1
            midValue > key -> high = mid - 1
            else -> {
                found = mid
                break
            }
        }
    }
    val index = if (found >= 0) found else -low - 1
    // When there is no exact hit, this converts the insertion point into the first segment ending
    // after pos.
    return if (index < 0) index.inv() else index
}
