// Stand-in for the QR styling library's colours, written from the app's callers: unspecified,
// transparent, solid, and linear (with orientation) or radial gradients of (position, colour) stops.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color
import android.graphics.LinearGradient as AndroidLinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient as AndroidRadialGradient
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.max

sealed interface QrVectorColor {
    /** A paint over [area], or null when nothing is to be drawn. */
    fun paint(area: RectF): Paint?

    object Unspecified : QrVectorColor {
        override fun paint(area: RectF): Paint? = null
    }

    object Transparent : QrVectorColor {
        override fun paint(area: RectF): Paint? = null
    }

    data class Solid(val color: Int) : QrVectorColor {
        override fun paint(area: RectF) = Paint(Paint.ANTI_ALIAS_FLAG).also { it.color = color }
    }

    data class LinearGradient(
        val colors: List<Pair<Float, Int>>,
        val orientation: Orientation,
    ) : QrVectorColor {
        enum class Orientation { Vertical, Horizontal, LeftDiagonal, RightDiagonal }

        override fun paint(area: RectF) = Paint(Paint.ANTI_ALIAS_FLAG).also {
            val (x0, y0, x1, y1) = when (orientation) {
                Orientation.Horizontal -> listOf(area.left, area.top, area.right, area.top)
                Orientation.Vertical -> listOf(area.left, area.top, area.left, area.bottom)
                Orientation.LeftDiagonal -> listOf(area.left, area.top, area.right, area.bottom)
                Orientation.RightDiagonal -> listOf(area.right, area.top, area.left, area.bottom)
            }
            it.shader = AndroidLinearGradient(
                x0, y0, x1, y1, colors.map { c -> c.second }.toIntArray(),
                colors.map { c -> c.first }.toFloatArray(), Shader.TileMode.CLAMP
            )
        }
    }

    /**
     * The radius is fixed at half the longer side times √2, whereas the library's RadialGradient
     * takes the radius as an argument with that default.
     */
    data class RadialGradient(val colors: List<Pair<Float, Int>>) : QrVectorColor {
        override fun paint(area: RectF) = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.shader = AndroidRadialGradient(
                area.centerX(), area.centerY(), max(area.width(), area.height()) / 2 * 1.4142f,
                colors.map { c -> c.second }.toIntArray(), colors.map { c -> c.first }.toFloatArray(),
                Shader.TileMode.CLAMP
            )
        }
    }
}

/** Unspecified ball and frame colours follow the dark one; an unspecified light colour is not drawn. */
data class QrVectorColors(
    val dark: QrVectorColor,
    val light: QrVectorColor,
    val ball: QrVectorColor,
    val frame: QrVectorColor,
)

internal val DefaultDark = QrVectorColor.Solid(Color.BLACK)
