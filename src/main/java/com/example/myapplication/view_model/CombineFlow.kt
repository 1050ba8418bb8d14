package com.example.myapplication.view_model

import details.DetailsState
import details.QrBackdrop
import details.QrColors
import details.QrShapes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import options.QrVectorOptions
import app.render2.IdentityScale
import app.render2.QrOffset

class CombineFlow(private val flows: Array<out Flow<Any?>>) : Flow<QrVectorOptions> {
    // Rebuilds the options from the latest value of every designer section
    override suspend fun collect(collector: FlowCollector<QrVectorOptions>) {
        // combine waits until every flow has emitted once, then fires on each change. Values are
        // read by position, so the flow order must match these casts or collection fails with
        // ClassCastException.
        combine(*flows) { values ->
            QrVectorOptions(
                values[0] as Float,
                values[1] as QrOffset,
                values[2] as QrShapes,
                values[3] as IdentityScale,
                values[4] as QrColors,
                values[5] as DetailsState,
                values[6] as QrBackdrop
            )
        }.collect(collector)
    }
}
