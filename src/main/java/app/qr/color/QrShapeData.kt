package app.qr.color

import app.qr.color.holder.QrShape

data class QrShapeData(
    val iconRes: Int,
    val shape: QrShape?
) {
    /**
     * Overrides only the generated toString; equals and hashCode still compare iconRes and shape.
     */
    override fun toString(): String =
        "QrShapeDate(iconRes=$iconRes, shape=$shape)"
}
