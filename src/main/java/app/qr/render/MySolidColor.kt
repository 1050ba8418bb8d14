package app.qr.render

/**
 * A solid colour the user saved in the QR designer (table MySolidColor): id, then the ARGB colour.
 */
data class MySolidColor(
    val id: Long,
    val solidColor: Int
)
