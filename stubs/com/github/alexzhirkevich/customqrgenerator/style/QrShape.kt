// Stand-in for the QR styling library's code-shape, bitmap-scale, offset and highlighting types,
// written from the app's callers. The implementations stand in the app: app/render2/DefaultCodeShape
// (the default shape), app/render2/CircleCodeShape (the circle shape), app/render2/ScaleMode
// (CENTER_CROP / FIT_XY) and app/render2/QrOffset.
package com.github.alexzhirkevich.customqrgenerator.style

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix

/** Reshapes the whole matrix; [scale] is how much larger the result is than the code itself. */
interface QrShape {
    val scale: Float
    fun generate(matrix: QrCodeMatrix): QrCodeMatrix
}

/** Renders a drawable into a bitmap of the given size. */
interface BitmapScale {
    fun render(drawable: Drawable, width: Int, height: Int): Bitmap
}

/** Shift of the code inside its padding, -1..1 on each axis. */
typealias QrOffset = app.render2.QrOffset

/** Carried with the options; no caller sets any highlighting, so nothing is drawn for it. */
class QrHighlighting {
    override fun equals(other: Any?) = other is QrHighlighting
    override fun hashCode() = 0
}
