/*
 * Casts the first seven entries of a combined argument array to Float, QrOffset, QrVectorShapes,
 * QrShape, QrVectorColors, QrVectorLogo and QrVectorBackground. It then emits one break__2 built
 * from them, with automatic error correction and a new private__2. Entries in args must sit in
 * exactly these positions, or a cast fails and nothing is emitted.
 */
package com.example.myapplication.view_model

import S1.private__2
import V1.break__2
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.github.alexzhirkevich.customqrgenerator.style.QrOffset
import com.github.alexzhirkevich.customqrgenerator.style.QrShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
suspend inline fun FlowCollector<break__2>.combineTransform(args: Array<Any?>) = emit(
    break__2(
        args[0] as Float,
        args[1] as QrOffset,
        args[2] as QrVectorShapes,
        args[3] as QrShape,
        args[4] as QrVectorColors,
        args[5] as QrVectorLogo,
        args[6] as QrVectorBackground,
        QrErrorCorrectionLevel.Auto,
        private__2()
    )
)
