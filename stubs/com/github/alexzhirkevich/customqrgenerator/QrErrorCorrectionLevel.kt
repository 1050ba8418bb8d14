// Stand-in for the QR styling library (custom-qr-generator), which no registry here serves.
// Written from the app's callers: they only ever ask for Auto, which QrCodeDrawable resolves to a
// ZXing level (High when a logo covers modules, else Medium). QrData is the content a code holds.
package com.github.alexzhirkevich.customqrgenerator

/**
 * Only Auto exists here; the library also has fixed levels.
 */
enum class QrErrorCorrectionLevel { Auto }

/** The text a code holds. The app's content sources implement it. */
interface QrData {
    fun getContent(): String

    class Text(private val value: String) : QrData {
        override fun getContent() = value
    }
}
