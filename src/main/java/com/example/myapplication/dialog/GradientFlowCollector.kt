/*
 * Redraws the dialog's gradient preview with each color its presenter emits while collecting.
 */
package com.example.myapplication.dialog

class GradientFlowCollector(val dialog: QrDesignerGradientColorPickerDialog) {

    suspend fun collect() {
        dialog.presenter.colorStateFlow.collect { colorData ->
            dialog.refreshGradientPreview(colorData)
        }
    }
}
