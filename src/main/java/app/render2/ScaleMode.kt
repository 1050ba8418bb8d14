/*
 * Turns a Drawable into a Bitmap of exactly the requested size for the QR generator's BitmapScale
 * hook. Mode 0 scales the image to cover the target while keeping its aspect ratio, then cuts out
 * the centered window; every other mode stretches the drawable straight to width by height.
 */
package app.render2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.github.alexzhirkevich.customqrgenerator.style.BitmapScale
import kotlin.math.max

class ScaleMode(
    private val mode: Int,
) : BitmapScale {

    override fun render(drawable: Drawable, width: Int, height: Int): Bitmap {
        when (mode) {
            0 -> {
                var drawableWidth = drawable.intrinsicWidth
                var drawableHeight = drawable.intrinsicHeight
                // An intrinsic size of -1 means the drawable has none, so it falls through to
                // plain stretching.
                if (drawableWidth != -1 && drawableHeight != -1) {
                    val drawableRatio = drawableWidth.toDouble() / drawableHeight.toDouble()
                    val targetRatio = width.toDouble() / height.toDouble()

                    // When the ratios already match, stretching keeps the proportions, so no crop
                    // is needed.
                    if (drawableRatio != targetRatio) {
                        if (drawableWidth != width || drawableHeight != height) {
                            // The larger factor makes both sides cover the target, and the +1
                            // offsets truncation by toInt. For a 100x50 drawable and an 80x80
                            // target, the factors are 0.8 and 1.6, so the bitmap becomes 161x81,
                            // and the crop starts at x 40, y 0.
                            val factor = max(
                                width.toDouble() / drawableWidth.toDouble(),
                                height.toDouble() / drawableHeight.toDouble()
                            )
                            drawableWidth = (drawableWidth * factor).toInt() + 1
                            drawableHeight = (drawableHeight * factor).toInt() + 1
                        }

                        val resizedBitmap: Bitmap = drawable.toBitmap(
                            drawableWidth,
                            drawableHeight,
                            Bitmap.Config.ARGB_8888,
                        )

                        val cropX = (drawableWidth - width) / 2
                        val cropY = (drawableHeight - height) / 2

                        val croppedBitmap = Bitmap.createBitmap(
                            resizedBitmap,
                            cropX,
                            cropY,
                            width,
                            height,
                        )

                        // createBitmap can hand back the source bitmap itself, so the source is
                        // recycled only when a distinct copy was returned.
                        if (croppedBitmap != resizedBitmap) {
                            resizedBitmap.recycle()
                        }

                        return croppedBitmap
                    }
                }
            }
        }

        return drawable.toBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888,
        )
    }

    companion object {
        val CENTER_CROP = ScaleMode(0)
        val FIT_XY = ScaleMode(1)
    }
}
