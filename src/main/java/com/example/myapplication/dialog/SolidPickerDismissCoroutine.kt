/*
 * Dismiss step for the solid-colour picker: runs the presenter's updateColorIfNeeded, then
 * dismissAllowingStateLoss.
 */
package com.example.myapplication.dialog

class SolidPickerDismissCoroutine(private val solidPickerDialog: QrDesignerSolidColorPickerDialog) {
    suspend fun run() {
        solidPickerDialog.presenter.updateColorIfNeeded()
        solidPickerDialog.dismissAllowingStateLoss()
    }
}
