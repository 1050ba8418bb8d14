/*
 * Maps the QR library's pixel shapes to the QrShapeType names and back. The two directions are not
 * exact inverses: several types rebuild the same shape, and any unlisted shape is stored as
 * Default.
 */
package shapetype

import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape

// Pixel shapes as the QrShapeType names they are stored under, and back. A circle smaller than the
// module is the small circle (0.7) that the shape lists offer.

fun QrVectorPixelShape.toQrShapeType(): QrShapeType = when (this) {
    is QrVectorPixelShape.RoundCorners -> QrShapeType.RoundCorners
    is QrVectorPixelShape.Circle -> if (size < 1f) QrShapeType.SmallCircle else QrShapeType.Circle
    is QrVectorPixelShape.Rhombus -> QrShapeType.Rhombus
    is QrVectorPixelShape.RoundCornersVertical -> QrShapeType.RoundCornersVertical
    is QrVectorPixelShape.RoundCornersHorizontal -> QrShapeType.RoundCornersHorizontal
    else -> QrShapeType.Default
}

/** An eye drawn in modules of this pixel shape. */
fun QrVectorPixelShape.asPixelShapeType(): QrShapeType = when (this) {
    is QrVectorPixelShape.Circle -> if (size < 1f) QrShapeType.AsPixelSmallCircle else QrShapeType.AsPixelCircle
    is QrVectorPixelShape.Rhombus -> QrShapeType.AsPixelRhombus
    else -> QrShapeType.Default
}

/**
 * A plain type and its AsPixel type rebuild the same shape. Any other type, Default included,
 * falls through to QrVectorPixelShape.Default.
 */
fun QrShapeType.toPixelShape(): QrVectorPixelShape = when (this) {
    QrShapeType.RoundCorners -> QrVectorPixelShape.RoundCorners()
    // Circle() keeps the library's default size, and toQrShapeType reads it back as Circle only
    // when that size is at least 1.
    QrShapeType.Circle, QrShapeType.AsPixelCircle -> QrVectorPixelShape.Circle()
    // Round trip: SmallCircle gives Circle(0.7f). Because 0.7 < 1, toQrShapeType returns
    // SmallCircle and asPixelShapeType returns AsPixelSmallCircle.
    QrShapeType.SmallCircle, QrShapeType.AsPixelSmallCircle -> QrVectorPixelShape.Circle(0.7f)
    QrShapeType.Rhombus, QrShapeType.AsPixelRhombus -> QrVectorPixelShape.Rhombus()
    QrShapeType.RoundCornersVertical -> QrVectorPixelShape.RoundCornersVertical()
    QrShapeType.RoundCornersHorizontal -> QrVectorPixelShape.RoundCornersHorizontal()
    else -> QrVectorPixelShape.Default
}
