package app.bytes

import app.io.Buffer2
import app.io.SelectOptions
import app.io.Segment

internal val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

internal fun rangeEquals(
    segment: Segment,
    segmentPos: Int,
    bytes: ByteArray,
    bytesLimit: Int,
): Boolean {
    var segment = segment
    var segmentPos = segmentPos
    var segmentLimit = segment.limit
    var segmentData = segment.data

    // Starts at index 1, so bytes[0] is never compared here and segmentPos is matched against
    // bytes[1].
    var i = 1
    while (i < bytesLimit) {
        if (segmentPos == segmentLimit) {
            // Throws if the range runs past the last segment.
            segment = segment.next!!
            segmentData = segment.data
            segmentPos = segment.pos
            segmentLimit = segment.limit
        }
        if (segmentData[segmentPos] != bytes[i]) return false
        segmentPos++
        i++
    }
    return true
}

/**
 * newline is the index of the '\n'. For "ab\r\n", newline is 3, so two bytes are read as "ab" and
 * two are skipped. When newline is 0, the result is "" and one byte is skipped.
 */
internal fun Buffer2.readUtf8Line(newline: Long): String {
    val result: String =
        if (newline > 0 && getByte(newline - 1) == '\r'.code.toByte()) {
            // Read everything until '\r\n', then skip the '\r\n'.
            val text = readString(newline - 1, Charsets.UTF_8)
            skip(2L) // Skip \r\n.
            text
        } else {
            // Read everything until '\n', then skip the '\n'.
            val text = readString(newline, Charsets.UTF_8)
            skip(1L) // Skip \n.
            text
        }
    return result
}


internal fun Buffer2.select(options: SelectOptions, selectTruncated: Boolean): Int {
    // An empty buffer counts as truncated.
    val head = head ?: return if (selectTruncated) -2 else -1
    var current: Segment? = head

    var currentData = head.data
    var currentPos = head.pos
    var currentLimit = head.limit

    val trie = options.trie
    var pos = 0
    var result = -1

    // Each trie node starts with a scan or select count and a prefix result, where -1 means no
    // prefix.
    navigate@ while (true) {
        val scanOrSelect = trie[pos++]
        val possiblePrefix = trie[pos++]
        // Keeps the longest option matched so far, to return if a later byte does not match.
        if (possiblePrefix != -1) result = possiblePrefix
        if (current == null) break

        var nextStep = 0
        if (scanOrSelect < 0) {
            // Scan: every byte of this node has to match in order.
            val scanLimit = pos - scanOrSelect
            while (true) {
                // Masked to 0..255 because the trie stores unsigned byte values.
                val byte = currentData[currentPos++].toInt() and 0xff
                if (byte != trie[pos++]) return result
                val scanComplete = pos == scanLimit

                // Continue in the next segment once this one is exhausted.
                if (currentPos == currentLimit) {
                    current = current!!.next!!
                    currentPos = current.pos
                    currentLimit = current.limit
                    currentData = current.data
                    // Segments form a ring, so arriving back at head means the buffer is
                    // exhausted.
                    if (current === head) {
                        if (!scanComplete) break@navigate // The buffer ended inside the scan.
                        current = null // No more segments; the next trie node concludes the selection.
                    }
                }

                if (scanComplete) {
                    nextStep = trie[pos]
                    break
                }
            }
        } else {
            // Select: find the choice that matches the next byte.
            val byte = currentData[currentPos++].toInt() and 0xff
            // A select node lists scanOrSelect bytes, followed by the same number of next steps.
            val selectLimit = pos + scanOrSelect
            while (true) {
                if (pos == selectLimit) return result // No matching byte.
                if (byte == trie[pos]) {
                    nextStep = trie[pos + scanOrSelect]
                    break
                }
                pos++
            }

            if (currentPos == currentLimit) {
                current = current.next!!
                currentPos = current.pos
                currentLimit = current.limit
                currentData = current.data
                if (current === head) {
                    current = null // No more segments; the next trie node concludes the selection.
                }
            }
        }

        // A step of zero or more is the index of a matched option. A negative step is the trie
        // position of the next node, negated.
        if (nextStep >= 0) return nextStep
        pos = -nextStep
    }

    // Reached when the buffer ends before a full match; -2 reports that, otherwise the best prefix
    // is returned.
    return if (selectTruncated) -2 else result
}
