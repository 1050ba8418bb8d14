/*
 * Builds QR colors or QR shapes from four untyped arguments, chosen by the value fixed at
 * construction. Each call first stores its arguments in the four public fields, so they always
 * hold the latest call's values, then casts them to the types the chosen constructor expects.
 */
package com.example.myapplication.view_model

import W1.a_2
import W1.abstract__2
import W1.else__2
import W1.implements__2
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes

class StyleLambda(private val value: Int){

    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null

    operator fun invoke(firstArg: Any, secondArg: Any, thirdArg: Any, fourthArg: Any): Any {
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg

        // Variant 0 builds the colors, any other value builds the shapes
        return if(value == 0){
            // An argument of the wrong type makes its cast throw before anything is built, but the
            // fields have already been updated.
            QrVectorColors(
                firstArg as implements__2,
                secondArg as implements__2,
                thirdArg as implements__2,
                fourthArg as implements__2
            )
        } else
            QrVectorShapes(
                firstArg as a_2,
                secondArg as a_2,
                thirdArg as abstract__2,
                fourthArg as else__2
            )
    }

}
