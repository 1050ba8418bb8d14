// Stand-in for the QR styling library's module matrix, written from the app's callers (the code
// shapes in app/render2 read and write cells by [x, y]). Cells start as Background, which is
// neither dark nor light and is not drawn.
package com.github.alexzhirkevich.customqrgenerator.encoder

class QrCodeMatrix(val size: Int) {
    enum class PixelType { DarkPixel, LightPixel, Background }

    private val cells = Array(size * size) { PixelType.Background }

    operator fun get(x: Int, y: Int): PixelType = cells[y * size + x]

    operator fun set(x: Int, y: Int, type: PixelType) {
        cells[y * size + x] = type
    }
}
