/*
 * Dismiss step for the gradient picker: calls the presenter's updateColorIfNeeded, then dismisses
 * with dismissAllowingStateLoss.
 */
package com.example.myapplication.dialog

class GradientPickerDismissCoroutine(private val gradientPickerDialog: QrDesignerGradientColorPickerDialog) {
    suspend fun run() {
        gradientPickerDialog.presenter.updateColorIfNeeded()
        gradientPickerDialog.dismissAllowingStateLoss()
    }
}
