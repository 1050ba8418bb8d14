package app.barcode.util

/**
 * color2 defaults to null, so three-argument calls leave the second color unset.
 */
data class MyCodeTemplate(val color: Long, val background: Int, val id: Int, val color2: Long? = null)
