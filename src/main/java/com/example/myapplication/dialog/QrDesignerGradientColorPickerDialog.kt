package com.example.myapplication.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.details.ColorPickerBinding
import app.qr.color.QrColorStateHolder
import com.example.myapplication.R
import com.example.myapplication.view_model.QrDesignerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import model.GradientState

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
    private val viewModel: QrDesignerViewModel by activityViewModels()
    private var binding: ColorPickerBinding? = null

    /**
     * Resolved on first access, so the fragment must already be attached to its activity.
     */
    private val presenter: QrColorStateHolder by lazy {
        viewModel.qrColorStateHolder
    }
    /**
     * Captured on first access, not at construction, so it holds the state as it stands then.
     */
    private val initialState by lazy {
        presenter.currentColorState
    }
    val gradientState: GradientState by lazy {
        presenter.gradientState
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
        // This coroutine is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            gradientState.observe(this@QrDesignerGradientColorPickerDialog)
        }
    }
}
