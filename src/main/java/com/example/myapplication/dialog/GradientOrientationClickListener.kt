/*
 * Handles taps on the gradient dialog's buttons. Orientation buttons update the presenter
 * directly. Revert restores the color data the dialog was opened with. Save locks the dialog and
 * then hands off to GradientPickerDismissCoroutine.
 */
package com.example.myapplication.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// index selects the action: 0-4 pick an orientation, 5 reverts, anything else saves
class GradientOrientationClickListener(
    val dialog: QrDesignerGradientColorPickerDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.presenter.setGradientOrientation(QrGradientOrientation.Horizontal)
            }

            1 -> {
                dialog.presenter.setGradientOrientation(QrGradientOrientation.LeftDiagonal)
            }

            2 -> {
                dialog.presenter.setGradientOrientation(QrGradientOrientation.Radial)
            }

            3 -> {
                dialog.presenter.setGradientOrientation(QrGradientOrientation.RightDiagonal)
            }

            4 -> {
                dialog.presenter.setGradientOrientation(QrGradientOrientation.Vertical)
            }

            5 -> {
                // Revert pushes the color data from the dialog's arguments back into the
                // presenter, which undoes live edits, and then closes the dialog.
                dialog.presenter.setColorData(dialog.colorDataLazy.value as QrColorData)
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                // Blocking cancel and both buttons keeps a revert or a second tap from racing the
                // delayed save.
                dialog.isCancelable = false
                val binding = dialog.binding!!
                binding.revert.isEnabled = false
                binding.save.isEnabled = false

                // This runs on the dialog's lifecycle scope, so destroying the dialog within the
                // 200 ms drops the pending save.
                dialog.lifecycleScope.launch {
                    delay(200)
                    GradientPickerDismissCoroutine(dialog).run()
                }
            }
        }
    }
}
