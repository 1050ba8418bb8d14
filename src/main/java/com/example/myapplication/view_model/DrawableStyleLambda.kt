package com.example.myapplication.view_model

import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding as BrushStyle
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo as DetailsState
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape as ShapeStyle
import app.render2.ScaleMode as ImageScale

/**
 * Density and both styles pass through unchanged. Only the scale mode is derived from the flag.
 */
fun DrawableStyleLambda(drawable: Drawable?, proportional: Boolean, density: Float, horizontal: BrushStyle, vertical: ShapeStyle) : DetailsState {
    val mode = if (proportional) ImageScale.CENTER_CROP else ImageScale.FIT_XY
    return DetailsState(drawable, density, horizontal, vertical, mode)
}
