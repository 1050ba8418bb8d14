// Stand-in for the QR styling library's logo and background, written from the app's callers: a
// logo drawable of a size (fraction of the code's side) with padding, outline shape, bitmap scale
// and backing colour, and a background colour and/or drawable.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.render2.ScaleMode
import com.github.alexzhirkevich.customqrgenerator.style.BitmapScale

/** The outline of the logo; its padding and backing colour take the same outline. */
sealed interface QrVectorLogoShape {
    fun addTo(path: Path, logo: RectF)

    object Default : QrVectorLogoShape {
        override fun addTo(path: Path, logo: RectF) = path.addRect(logo, Path.Direction.CW)
    }

    /**
     * The rounding is fixed at a quarter of the logo's width, whereas the library's RoundCorners
     * takes the rounding as an argument.
     */
    class RoundCorners : PlainShape(), QrVectorLogoShape {
        override fun addTo(path: Path, logo: RectF) = path.addRounded(logo, true, true, true, true)
    }

    object Circle : QrVectorLogoShape {
        override fun addTo(path: Path, logo: RectF) = path.addOval(logo, Path.Direction.CW)
    }
}

/**
 * Space kept free around the logo, as a fraction of the logo's side. Empty keeps none (the logo is
 * drawn over the modules); Accurate cuts the modules exactly along the padded outline; Natural
 * leaves out every whole module that the padded logo square touches.
 */
sealed interface QrVectorLogoPadding {
    val value: Float

    object Empty : QrVectorLogoPadding {
        override val value = 0f
    }

    data class Accurate(override val value: Float) : QrVectorLogoPadding

    data class Natural(override val value: Float) : QrVectorLogoPadding
}

data class QrVectorLogo(
    val drawable: Drawable? = null,
    val size: Float = 0.25f,
    val padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty,
    val shape: QrVectorLogoShape = QrVectorLogoShape.Default,
    val scale: BitmapScale = ScaleMode.CENTER_CROP,
    val backgroundColor: QrVectorColor = QrVectorColor.Unspecified,
)

data class QrVectorBackground(
    val drawable: Drawable? = null,
    val scale: BitmapScale = ScaleMode.CENTER_CROP,
    val color: QrVectorColor = QrVectorColor.Unspecified,
)
