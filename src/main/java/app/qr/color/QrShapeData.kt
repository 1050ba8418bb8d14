/*
 * Pairs an icon resource id with an untyped shape value.
 */
package app.qr.color

data class QrShapeData(
    val iconRes: Int,
    val shape: Any?
) {
    override fun toString(): String =
        "QrShapeDate(iconRes=$iconRes, shape=$shape)"
}
