/*
 * Wraps a drawable and its layout settings into the QR library's logo object, choosing the scale
 * mode from one flag.
 */
package com.example.myapplication.view_model

import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import app.render2.ScaleMode

/**
 * Size, padding and shape pass through unchanged. Only the scale mode is derived from the flag.
 */
fun buildLogo(drawable: Drawable?, proportional: Boolean, size: Float, padding: QrVectorLogoPadding, shape: QrVectorLogoShape): QrVectorLogo {
    // true gives CENTER_CROP and false gives FIT_XY; a null drawable is passed on as it is.
    val mode = if (proportional) ScaleMode.CENTER_CROP else ScaleMode.FIT_XY
    return QrVectorLogo(drawable, size, padding, shape, mode)
}
