/*
 * Holds start and end color Ints and a gradient orientation, all null by default; Java
 * serialization works because enums are Serializable.
 */
package com.example.myapplication.model.qr_designer.type_conversion

import com.example.myapplication.model.qr_designer.QrGradientOrientation
import java.io.Serializable

data class QrColorData(
    val colorStart: Int? = null,
    val colorEnd: Int? = null,
    val orientation: QrGradientOrientation? = null
) : Serializable {
    companion object {
    }
}
