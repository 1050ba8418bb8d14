/*
 * Encodes bytes as padded Base64 text using whichever 64-entry alphabet the caller passes, such as
 * the standard or URL-safe one here. Each full three-byte group becomes four characters. A one- or
 * two-byte tail becomes two or three characters plus '=' padding.
 */
package app.io

import okio.ByteString.Companion.encodeUtf8

object Base64 {
    val STANDARD_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()
    val URL_SAFE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().toByteArray()

    fun encode(data: ByteArray, alphabet: ByteArray): String {
        // Rounds up to whole four-character blocks, so 4 input bytes give (4+2)/3*4 = 8
        // characters.
        val output = ByteArray((data.size + 2) / 3 * 4)
        var i = 0
        var o = 0
        // Bytes covered by complete groups: for 5 input bytes this is 3, leaving a 2-byte tail for
        // the when below.
        val groups = data.size / 3 * 3

        while (i < groups) {
            val a = data[i++].toInt()
            val b = data[i++].toInt()
            val c = data[i++].toInt()
            // Masking with 0xff drops the sign extension of negative bytes before shifting.
            output[o++] = alphabet[((a and 0xff) shr 2)]
            output[o++] = alphabet[((a and 0x3) shl 4) or ((b and 0xff) shr 4)]
            output[o++] = alphabet[((b and 0xf) shl 2) or ((c and 0xff) shr 6)]
            output[o++] = alphabet[(c and 0x3f)]
        }

        when (data.size - groups) {
            1 -> {
                val a = data[i++].toInt()
                output[o++] = alphabet[((a and 0xff) shr 2)]
                output[o++] = alphabet[((a and 0x3) shl 4)]
                output[o++] = '='.code.toByte()
                output[o++] = '='.code.toByte()
            }
            2 -> {
                val a = data[i++].toInt()
                val b = data[i++].toInt()
                output[o++] = alphabet[((a and 0xff) shr 2)]
                output[o++] = alphabet[((a and 0x3) shl 4) or ((b and 0xff) shr 4)]
                output[o++] = alphabet[((b and 0xf) shl 2)]
                output[o++] = '='.code.toByte()
            }
        }
        return output.toString(Charsets.UTF_8)
    }
}
