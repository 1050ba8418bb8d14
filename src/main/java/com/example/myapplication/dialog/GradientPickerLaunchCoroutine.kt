/*
 * Launches, in a scope the caller supplies, a coroutine that suspends on GradientFlowCollector's
 * collect for the gradient picker dialog.
 */
package com.example.myapplication.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GradientPickerLaunchCoroutine(private val gradientPickerDialog: QrDesignerGradientColorPickerDialog) {

    fun launch(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            GradientFlowCollector(gradientPickerDialog).collect()
        }
    }
}
