package com.example.myapplication.dialog

import android.os.Bundle
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.details.ColorPickerBinding
import app.qr.color.QrColorStateHolder
import app.qr.util.ColorDataConverter
import com.example.myapplication.R
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.view_model.QrDesignerViewModel
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet dialog for designing the QR code's gradient color:
 *
 * - Start / end color per ARGB channel
 * - Gradient orientation (horizontal, vertical, diagonals, radial)
 * - A revert action
 * - A save action
 *
 * The binding is released in [onDestroyView].
 */
class QrDesignerGradientColorPickerDialog() : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so this state outlives the dialog.
     */
    val viewModel: QrDesignerViewModel by activityViewModels()
    var binding: ColorPickerBinding? = null

    /** The "params1" colour type and the "params2" colour the dialog was opened with. */
    val colorTypeLazy = lazy(GradientArgumentSupplier(this, 0))
    val colorDataLazy = lazy(GradientArgumentSupplier(this, 1))

    /**
     * Resolved on first access, so the fragment must already be attached to its activity.
     */
    val presenter: QrColorStateHolder by lazy {
        GradientArgumentSupplier(this, 2)() as QrColorStateHolder
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ColorPickerBinding.inflate(inflater, container, false)

        // The binding is non-null from here until onDestroyView, and every binding!! below relies
        // on that.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releasing the binding stops the fragment holding views after they are destroyed.
        binding = null
    }

    /**
     * Wires all click/change listeners after the view hierarchy is ready,
     * then starts the dialog's coroutine on [lifecycleScope].
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lay out the orientation options in the flow
        binding!!.orientation.referencedIds = intArrayOf(
            R.id.orientation_horizontal,
            R.id.orientation_vertical,
            R.id.orientation_left_diagonal,
            R.id.orientation_right_diagonal,
            R.id.orientation_radial
        )
        // Orientation codes are horizontal 0, left diagonal 1, radial 2, right diagonal 3 and
        // vertical 4, which is not the flow's order.
        binding!!.orientationHorizontal.setOnClickListener(
            GradientOrientationClickListener(
                this,
                0
            )
        )
        binding!!.orientationLeftDiagonal.setOnClickListener(
            GradientOrientationClickListener(
                this,
                1
            )
        )
        binding!!.orientationRadial.setOnClickListener(
            GradientOrientationClickListener(
                this,
                2
            )
        )
        binding!!.orientationRightDiagonal.setOnClickListener(
            GradientOrientationClickListener(
                this,
                3
            )
        )
        binding!!.orientationVertical.setOnClickListener(
            GradientOrientationClickListener(
                this,
                4
            )
        )
        // Channel codes use even numbers for start and odd for end: red 0/1, green 2/3, blue 4/5,
        // alpha 6/7.
        binding!!.startRedColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                0
            )
        )
        // Set the listener for the end red color seek bar
        binding!!.endRedColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                1
            )
        )
        // Set the listener for the start green color seek bar
        binding!!.startGreenColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                2
            )
        )
        // Set the listener for the end green color seek bar
        binding!!.endGreenColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                3
            )
        )
        // Set the listener for the start blue color seek bar
        binding!!.startBlueColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                4
            )
        )
        // Set the listener for the end blue color seek bar
        binding!!.endBlueColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                5
            )
        )
        // Set the listener for the start alpha color seek bar
        binding!!.startAlphaColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                6
            )
        )
        // Set the listener for the end alpha color seek bar
        binding!!.endAlphaColor.setOnSeekBarChangeListener(
            GradientColorSeekListener(
                this,
                7
            )
        )
        // Revert (5) and save (6) reuse the orientation listener with codes past the orientation
        // range.
        binding!!.revert.setOnClickListener(
            GradientOrientationClickListener(
                this,
                5
            )
        )
        // Set the listener for the save button
        binding!!.save.setOnClickListener(
            GradientOrientationClickListener(
                this,
                6
            )
        )
        // This coroutine is cancelled when the view is destroyed.
        GradientPickerLaunchCoroutine(this).launch(viewLifecycleOwner.lifecycleScope)
    }

    /** Sets the eight bars to the two ends of [color] and marks its orientation. */
    fun refreshGradientPreview(color: QrVectorColor) {
        val binding = binding ?: return
        val data = ColorDataConverter.toColorData(color)
        val start = data.colorStart ?: Color.BLACK
        val end = data.colorEnd ?: start
        listOf(binding.startRedColor, binding.startGreenColor, binding.startBlueColor, binding.startAlphaColor)
            .forEach { it.setArgb(start) }
        listOf(binding.endRedColor, binding.endGreenColor, binding.endBlueColor, binding.endAlphaColor)
            .forEach { it.setArgb(end) }
        mapOf(
            QrGradientOrientation.Horizontal to binding.orientationHorizontal,
            QrGradientOrientation.LeftDiagonal to binding.orientationLeftDiagonal,
            QrGradientOrientation.Radial to binding.orientationRadial,
            QrGradientOrientation.RightDiagonal to binding.orientationRightDiagonal,
            QrGradientOrientation.Vertical to binding.orientationVertical,
        ).forEach { (orientation, view) -> view.isSelected = orientation == data.orientation }
    }
}
