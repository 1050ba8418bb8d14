/*
 * Turns an array of section flows into a single Flow of QrVectorOptions. Each collection combines
 * the flows and builds the options from their latest values, read by position.
 */
package com.example.myapplication.view_model

import com.github.alexzhirkevich.customqrgenerator.style.QrShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground as QrBackdrop
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors as QrColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes as QrShapes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import app.render2.QrOffset

/**
 * The array needs at least seven flows, in the order the casts below expect. A shorter array or a
 * value of the wrong type makes collect throw.
 */
class CombineFlow(private val flows: Array<out Flow<Any?>>) : Flow<QrVectorOptions> {
    // Rebuilds the options from the latest value of every designer section
    override suspend fun collect(collector: FlowCollector<QrVectorOptions>) {
        // combine emits nothing until every flow has emitted once, then rebuilds the options on
        // each later change.
        combine(*flows) { values ->
            QrVectorOptions(
                values[0] as Float,
                values[1] as QrOffset,
                values[2] as QrShapes,
                values[3] as QrShape,
                values[4] as QrColors,
                values[5] as QrVectorLogo,
                values[6] as QrBackdrop
            )
        }.collect(collector)
    }
}
