/*
 * Opens the color picker dialog that matches its index: 0 opens the solid picker, and any other
 * value opens the gradient picker. In both cases it reads the brush's current color, switches that
 * brush's color mode, and passes the color type and the converted color data to the dialog as
 * serializable arguments under params1 and params2.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import com.example.myapplication.dialog.QrDesignerGradientColorPickerDialog
import com.example.myapplication.dialog.QrDesignerSolidColorPickerDialog
import com.example.myapplication.model.qr_designer.QrColorMode
import app.qr.util.ColorDataConverter

class ColorPickerClickListener(
    private val fragment: BaseQrDesignerColorFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                // The color is read before setColorMode runs, so the dialog receives the color as
                // it was before the mode change.
                val holder =
                    fragment.getViewModel().brushFor(fragment.getColorType()).colorStateFlow.value
                fragment.getViewModel().brushFor(fragment.getColorType())
                    .setColorMode(QrColorMode.Solid)
                val type = fragment.getColorType()
                val data = ColorDataConverter.toColorData(holder)
                val dialog = QrDesignerSolidColorPickerDialog()
                // Arguments are attached before show so that they are already in place when the
                // dialog is created.
                dialog.arguments = Bundle()
                dialog.arguments!!.putSerializable("params1", type)
                dialog.arguments!!.putSerializable("params2", data)
                // The dialog is shown in the child fragment manager, so it is tied to this
                // fragment; the tag tells the solid and gradient dialogs apart.
                dialog.show(
                    fragment.childFragmentManager, "add_solid_color"
                )
            }

            else -> {
                val holder =
                    fragment.getViewModel().brushFor(fragment.getColorType()).colorStateFlow.value
                fragment.getViewModel().brushFor(fragment.getColorType())
                    .setColorMode(QrColorMode.Gradient)
                val type = fragment.getColorType()
                val data = ColorDataConverter.toColorData(holder)
                val dialog = QrDesignerGradientColorPickerDialog()
                dialog.arguments = Bundle()
                dialog.arguments!!.putSerializable("params1", type)
                dialog.arguments!!.putSerializable("params2", data)
                dialog.show(
                    fragment.childFragmentManager, "add_gradient_color"
                )
            }
        }
    }
}
