/*
 * Groups an id, a background value and one or two colour values; the second colour defaults to
 * null.
 */
package app.barcode.util

data class MyCodeTemplate(val id: Int, val background: Int, val color: Long, val color2: Long? = null)
