// Stand-in for the QR styling library's drawable, written from the app's callers. ZXing encodes the
// data into modules; the drawable paints the background, the modules in their pixel shapes, the
// three finder patterns as frame and ball shapes, and the logo, in solid or gradient colours.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix
import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix.PixelType
import com.github.alexzhirkevich.customqrgenerator.vector.style.DefaultDark
import com.github.alexzhirkevich.customqrgenerator.vector.style.Neighbors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import kotlin.math.min

class QrCodeDrawable(data: QrData, private val options: QrVectorOptions) : Drawable() {
    /**
     * The code's side in modules with a light ring of one module around it (so that a code shape's
     * surroundings never touch the finder patterns), and the reshaped matrix that holds it at its centre.
     */
    private val codeSize: Int
    private val matrix: QrCodeMatrix

    init {
        // A logo hides modules, so the code then carries the most redundancy.
        val level = if (options.logo.drawable != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
        val bytes = Encoder.encode(data.getContent(), level, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")).matrix
        codeSize = bytes.width + 2
        val code = QrCodeMatrix(codeSize)
        for (x in 0 until codeSize) for (y in 0 until codeSize) {
            val inside = x in 1..bytes.width && y in 1..bytes.width
            code[x, y] = if (inside && bytes[x - 1, y - 1].toInt() == 1) PixelType.DarkPixel else PixelType.LightPixel
        }
        matrix = options.codeShape.generate(code)
    }

    override fun draw(canvas: Canvas) {
        val b = RectF(bounds)
        options.background.color.paint(b)?.let { canvas.drawRect(b, it) }
        options.background.drawable?.let {
            if (bounds.width() > 0 && bounds.height() > 0) {
                canvas.drawBitmap(options.background.scale.render(it, bounds.width(), bounds.height()), null, b, null)
            }
        }

        val side = min(b.width(), b.height())
        val margin = side * options.padding.coerceIn(0f, 0.5f) / 2
        val area = (side - 2 * margin).let { s ->
            val left = b.centerX() - s / 2 + options.offset.offsetX * margin
            val top = b.centerY() - s / 2 + options.offset.offsetY * margin
            RectF(left, top, left + s, top + s)
        }
        val module = area.width() / matrix.size
        fun cell(x: Int, y: Int, count: Int = 1) = RectF(
            area.left + x * module, area.top + y * module, area.left + (x + count) * module, area.top + (y + count) * module
        )

        val logo = options.logo
        // The logo's size is a share of the code itself, not of what the code shape adds around it.
        val logoSide = area.width() / options.codeShape.scale * logo.size.coerceIn(0f, 1f)
        val logoRect = RectF(area.centerX() - logoSide / 2, area.centerY() - logoSide / 2, area.centerX() + logoSide / 2, area.centerY() + logoSide / 2)
        val padded = RectF(logoRect).apply { inset(-logoSide * logo.padding.value, -logoSide * logo.padding.value) }
        val paddedPath = Path().also { logo.shape.addTo(it, padded) }
        val hasLogo = logo.drawable != null

        canvas.save()
        @Suppress("DEPRECATION") // DIFFERENCE is one of the two ops that every API level takes
        if (hasLogo && logo.padding is QrVectorLogoPadding.Accurate) canvas.clipPath(paddedPath, Region.Op.DIFFERENCE)

        // The finder patterns sit 7 modules square in three corners of the code.
        val near = (matrix.size - codeSize) / 2 + 1
        val far = near + codeSize - 9
        val eyes = listOf(near to near, far to near, near to far)
        fun inEye(x: Int, y: Int) = eyes.any { (ex, ey) -> x - ex in 0..6 && y - ey in 0..6 }

        val dark = Path()
        val light = Path()
        for (x in 0 until matrix.size) for (y in 0 until matrix.size) {
            val type = matrix[x, y]
            // Light modules inside the finder patterns keep the light colour; their dark ones are the frame and ball.
            if (type == PixelType.Background || type == PixelType.DarkPixel && inEye(x, y)) continue
            val rect = cell(x, y)
            if (hasLogo && logo.padding is QrVectorLogoPadding.Natural && RectF.intersects(rect, padded)) continue
            fun same(i: Int, j: Int) = i in 0 until matrix.size && j in 0 until matrix.size && matrix[i, j] == type && !(type == PixelType.DarkPixel && inEye(i, j))
            val n = Neighbors(same(x, y - 1), same(x, y + 1), same(x - 1, y), same(x + 1, y))
            if (type == PixelType.DarkPixel) options.shapes.darkPixel.addTo(dark, rect, n)
            else options.shapes.lightPixel.addTo(light, rect, n)
        }
        val frames = Path()
        val balls = Path()
        for ((ex, ey) in eyes) {
            options.shapes.frame.addTo(frames, cell(ex, ey, 7))
            options.shapes.ball.addTo(balls, cell(ex + 2, ey + 2, 3))
        }

        val colors = options.colors
        val darkColor = colors.dark.takeUnless { it == QrVectorColor.Unspecified } ?: DefaultDark
        fun orDark(c: QrVectorColor) = if (c == QrVectorColor.Unspecified) darkColor else c
        colors.light.paint(area)?.let { canvas.drawPath(light, it) }
        darkColor.paint(area)?.let { canvas.drawPath(dark, it) }
        orDark(colors.frame).paint(area)?.let { canvas.drawPath(frames, it) }
        orDark(colors.ball).paint(area)?.let { canvas.drawPath(balls, it) }
        canvas.restore()

        val drawable = logo.drawable ?: return
        logo.backgroundColor.paint(padded)?.let { canvas.drawPath(paddedPath, it) }
        if (logoSide < 1f) return
        canvas.save()
        canvas.clipPath(Path().also { logo.shape.addTo(it, logoRect) })
        canvas.drawBitmap(logo.scale.render(drawable, logoSide.toInt(), logoSide.toInt()), null, logoRect, null)
        canvas.restore()
    }

    /** A size of its own, so that the drawable can be turned into a bitmap without one. */
    override fun getIntrinsicWidth() = SIZE

    override fun getIntrinsicHeight() = SIZE

    /**
     * The alpha is ignored here, so drawing always uses the colours' own alpha, although a
     * Drawable is expected to apply the alpha it is given.
     */
    override fun setAlpha(alpha: Int) = Unit

    /**
     * The colour filter is ignored as well, although a Drawable is expected to apply it when
     * drawing.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    private companion object {
        const val SIZE = 1024
    }
}
