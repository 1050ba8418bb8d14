/*
 * Collects the shape flow of the fragment's view model, suspending until collection ends and
 * receiving each emitted grid of Boolean rows.
 */
package com.example.myapplication.fragment

import kotlinx.coroutines.flow.FlowCollector

class ObserveShapeFlowLambda(
    private val fragment: BaseQrDesignerShapeFragment<*>
) {
    suspend fun observe() {
        fragment.viewModel.shapeFlow.collect(object: FlowCollector<List<List<Boolean>>> {
    override suspend        fun emit(value: List<List<Boolean>>) {
    }})
    }

}
