/*
 * Converts in both directions between the stored colour record and the styling library's colour
 * types. toColorHolder picks the kind from which fields are present, and toColorData rebuilds a
 * record from the first and last gradient stops. GradientOrientations translates the orientation
 * enum, with Radial routed to a radial gradient rather than to a linear orientation.
 */
package app.qr.util

import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.LinearGradient.Orientation

/**
 * Converts between the stored colour (QrColorData: start, end, orientation) and the colour the
 * code is drawn with. No start is unspecified, a start alone is solid, and both ends with an
 * orientation are a gradient (radial when the orientation is Radial).
 */
object ColorDataConverter {
    fun toColorHolder(data: QrColorData): QrVectorColor {
        // A missing start outranks everything else, so an end and an orientation without a start
        // still give Unspecified.
        val start = data.colorStart ?: return QrVectorColor.Unspecified
        val end = data.colorEnd
        val orientation = data.orientation
        // Either missing field drops the gradient, so a start and an end without an orientation
        // give Solid(start).
        if (end == null || orientation == null) return QrVectorColor.Solid(start)
        // The gradient has two stops: start at position 0f and end at 1f.
        val colors = listOf(0f to start, 1f to end)
        return if (GradientOrientations.hasOrientation(orientation)) {
            QrVectorColor.LinearGradient(colors, GradientOrientations.toVectorOrientation(orientation))
        } else {
            QrVectorColor.RadialGradient(colors)
        }
    }

    /**
     * Gradients keep only their first and last stop colours, so any middle stops are dropped.
     * Unspecified, Transparent and any other kind fall to else and give an empty QrColorData.
     */
    fun toColorData(color: QrVectorColor): QrColorData = when (color) {
        is QrVectorColor.Solid -> QrColorData(color.color)
        is QrVectorColor.LinearGradient -> QrColorData(
            color.colors.first().second, color.colors.last().second,
            GradientOrientations.fromVectorOrientation(color.orientation)
        )
        is QrVectorColor.RadialGradient ->
            QrColorData(color.colors.first().second, color.colors.last().second, QrGradientOrientation.Radial)
        else -> QrColorData()
    }
}

object GradientOrientations {
    /** Radial is the one orientation a linear gradient can't take. */
    fun hasOrientation(orientation: QrGradientOrientation) = orientation != QrGradientOrientation.Radial

    /**
     * Horizontal, and any value not listed here including Radial, map to Horizontal. toColorHolder
     * never passes Radial because it checks hasOrientation first.
     */
    fun toVectorOrientation(orientation: QrGradientOrientation): Orientation = when (orientation) {
        QrGradientOrientation.Vertical -> Orientation.Vertical
        QrGradientOrientation.LeftDiagonal -> Orientation.LeftDiagonal
        QrGradientOrientation.RightDiagonal -> Orientation.RightDiagonal
        else -> Orientation.Horizontal
    }

    fun fromVectorOrientation(orientation: Orientation): QrGradientOrientation = when (orientation) {
        Orientation.Vertical -> QrGradientOrientation.Vertical
        Orientation.Horizontal -> QrGradientOrientation.Horizontal
        Orientation.LeftDiagonal -> QrGradientOrientation.LeftDiagonal
        Orientation.RightDiagonal -> QrGradientOrientation.RightDiagonal
    }
}
