package com.example.myapplication.dialog

import com.example.myapplication.model.qr_designer.QrColorType
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData

// index 0 reads the color type argument, 1 the color data argument, otherwise the presenter is built
class GradientArgumentSupplier(
    val dialog: QrDesignerGradientColorPickerDialog,
    val index: Int
) : () -> Any {

    /**
     * Any index above 1 builds the presenter, which needs the color type argument.
     */
    override fun invoke(): Any {
        return when (index) {
            // These keys match those the solid picker reads.
            0 -> dialog.requireArguments().getSerializable("params1") as QrColorType
            1 -> dialog.requireArguments().getSerializable("params2") as QrColorData
            else -> {
                dialog.viewModel.brushFor(dialog.colorTypeLazy.value as QrColorType)
            }
        }
    }
}
