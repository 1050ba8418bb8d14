/*
 * Invoking an instance stores the drawable and colorHolder in its fields, then returns a new
 * QrVectorBackground built from them.
 */
package com.example.myapplication.view_model

import W1.implements__2
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground

class BackgroundLambda{

    var drawable: Drawable? = null
    var colorHolder: implements__2? = null

    operator fun invoke(drawable: Drawable, colorHolder: implements__2): Any {
        this.drawable = drawable
        this.colorHolder = colorHolder

        return QrVectorBackground(drawable = drawable, color = colorHolder)
    }

}
