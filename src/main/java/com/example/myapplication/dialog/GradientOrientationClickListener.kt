package com.example.myapplication.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// index selects the action: 0-4 pick an orientation, 5 saves, anything else reverts
class GradientOrientationClickListener(
    val dialog: QrDesignerGradientColorPickerDialog,
    val index: Int
) : View.OnClickListener {

    /**
     * Indices 0-4 only change the orientation and keep the dialog open.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                dialog.getPresenter().setGradientOrientation(QrGradientOrientation.Horizontal)
            }

            1 -> {
                dialog.getPresenter().setGradientOrientation(QrGradientOrientation.Vertical)
            }

            2 -> {
                dialog.getPresenter().setGradientOrientation(QrGradientOrientation.LeftDiagonal)
            }

            3 -> {
                dialog.getPresenter().setGradientOrientation(QrGradientOrientation.RightDiagonal)
            }

            4 -> {
                dialog.getPresenter().setGradientOrientation(QrGradientOrientation.Radial)
            }

            5 -> {
                // Same as the solid picker's path: cancel and both buttons are locked, and the
                // dialog closes 200 ms later.
                dialog.isCancelable = false
                val binding = dialog.binding!!
                binding.revertButton.isEnabled = false
                binding.saveButton.isEnabled = false

                dialog.lifecycleScope.launch {
                    delay(200)
                    dialog.dismissAllowingStateLoss()
                }
            }

            else -> {
                // Restores the color data the dialog was opened with, then dismisses at once.
                dialog.getPresenter().applyColorData(dialog.colorDataLazy.value)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
