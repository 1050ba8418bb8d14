/*
 * Shows a bottom sheet that edits a solid QR color through four channel pickers. It reads the
 * color type and the starting color data from its arguments and uses the type to get a presenter
 * from the activity-scoped view model. Picker changes go to SolidColorChangeHandler instances, and
 * a flow collection redraws every picker from the presenter's state. Revert restores the starting
 * data and closes the sheet. Save locks the sheet, then runs SolidPickerDismissCoroutine after 200
 * ms.
 */
package com.example.myapplication.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui2.ColorChannel
import app.utils.CodeUtils
import com.example.myapplication.databinding.DialogQrDesignerSolidColorPickerBinding as SolidColorPickerBinding
import com.example.myapplication.model.qr_designer.QrColorPosition
import com.example.myapplication.model.qr_designer.QrColorType
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.view_model.QrDesignerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrDesignerSolidColorPickerDialog : BottomSheetDialogFragment() {

    /**
     * This is set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private var binding: SolidColorPickerBinding? = null

    /**
     * The view model is scoped to the host activity, so the presenter state is shared with other
     * fragments of that activity.
     */
    private val viewModel: QrDesignerViewModel by activityViewModels()

    private val colorType by lazy {
        requireArguments().getSerializable(PARAMS_1) as QrColorType
    }

    /**
     * This holds the color data from when the sheet opened, so revert can restore it. It is read
     * from the arguments on first use.
     */
    private val colorData by lazy {
        requireArguments().getSerializable(PARAMS_2) as QrColorData
    }

    val presenter by lazy {
        viewModel.brushFor(colorType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return SolidColorPickerBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this@QrDesignerSolidColorPickerDialog.binding!!
        // Each handler gets a channel index: 0 red, 1 green, 2 blue, 3 alpha.
        binding.colorPickerAlpha.setOnColorChangedListener(SolidColorChangeHandler(this, 3))
        binding.colorPickerBlue.setOnColorChangedListener(SolidColorChangeHandler(this, 2))
        binding.colorPickerGreen.setOnColorChangedListener(SolidColorChangeHandler(this, 1))
        binding.colorPickerRed.setOnColorChangedListener(SolidColorChangeHandler(this, 0))

        // Revert writes the starting data back into the presenter before dismissing, which
        // discards any edits.
        binding.revert.setOnClickListener {
            presenter.setColorData(colorData)
            dismissAllowingStateLoss()
        }

        binding.save.setOnClickListener {
            // Blocking cancel and both buttons stops a revert or a second tap from racing the
            // save and dismissal that follow 200 ms later.
            isCancelable = false
            binding.revert.isEnabled = false
            binding.save.isEnabled = false

            lifecycleScope.launch {
                delay(200)
                SolidPickerDismissCoroutine(this@QrDesignerSolidColorPickerDialog).run()
            }
        }

        // Every emitted color redraws all four channel views; the preview follows the view
        // model's state. The collection lasts as long as the view.
        viewLifecycleOwner.lifecycleScope.launch {
            presenter.colorStateFlow.collect {
                // A single ARGB value for the solid position feeds all four channel views.
                val argb = CodeUtils.getColorValue(it, QrColorPosition.Solid)
                binding.colorPickerAlpha.setColorForChannel(ColorChannel.ALPHA, argb)
                binding.colorPickerBlue.setColorForChannel(ColorChannel.BLUE, argb)
                binding.colorPickerGreen.setColorForChannel(ColorChannel.GREEN, argb)
                binding.colorPickerRed.setColorForChannel(ColorChannel.RED, argb)
            }
        }
    }

    companion object {
        /**
         * GradientArgumentSupplier reads the same keys, so arguments for either picker dialog are
         * stored under them.
         */
        private const val PARAMS_1 = "params1"
        private const val PARAMS_2 = "params2"
    }
}
