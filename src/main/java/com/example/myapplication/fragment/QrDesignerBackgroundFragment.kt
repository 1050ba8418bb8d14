/*
 * Lets the user pick a background image and set its padding and its horizontal and vertical
 * offset, and writes each change into the background state of a view model scoped to the activity.
 * Each slider gets its range and then its stored value from paddingFlow or offsetFlow before any
 * change listener is added. Only changes the user makes write back to the flows. A picked image is
 * loaded in a coroutine, and showImage redraws the picker button. The view binding is held only
 * from onViewCreated until onDestroyView.
 */
package com.example.myapplication.fragment

import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.example.myapplication.view_model.QrDesignerViewModel
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.update
import android.graphics.drawable.Drawable
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import com.example.myapplication.databinding.FragmentQrDesignerBackgroundBinding
import kotlinx.coroutines.launch

class QrDesignerBackgroundFragment : Fragment(R.layout.fragment_qr_designer_background),
    Slider.OnChangeListener {

    /**
     * Scoped to the activity, so the background state outlives this fragment's view.
     */
    val viewModel by activityViewModels<QrDesignerViewModel>()

    /**
     * Null outside the view's lifetime, so showImage checks it before drawing.
     */
    private var binding: FragmentQrDesignerBackgroundBinding? = null

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts, as
     * the Activity Result API requires.
     */
    val pickResult = registerForActivityResult(PickVisualMedia()) {
        // The picker returns null when the user backs out without choosing an image, so nothing is
        // changed then.
        if (it == null) return@registerForActivityResult
        lifecycleScope.launch { BackgroundImageLoader(this@QrDesignerBackgroundFragment, it).load() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentQrDesignerBackgroundBinding.bind(requireView())
        this.binding = binding

        AnalyticsHolder.fireBaseAnalytics.logEvent("fire_show", bundleOf(
            "fragment" to "QrDesignerBackgroundFragment",
        ))

        binding.picture.setOnClickListener(ActionClickListener(this, 0))

        // Padding runs from 0 to 0.5, and offsets run from -1 to 1 on each axis.
        binding.paddingSlider.valueFrom = 0.0f
        binding.paddingSlider.valueTo = 0.5f
        binding.paddingSlider.value = viewModel.backgroundState.paddingFlow.value

        binding.offsetHorizontalSlider.valueFrom = -1.0f
        binding.offsetHorizontalSlider.valueTo = 1.0f
        binding.offsetHorizontalSlider.value = viewModel.backgroundState.offsetFlow.value.offsetX

        binding.offsetVerticalSlider.valueFrom = -1.0f
        binding.offsetVerticalSlider.valueTo = 1.0f
        binding.offsetVerticalSlider.value = viewModel.backgroundState.offsetFlow.value.offsetY

        // Listeners are added only after the values are seeded, and onValueChange also drops
        // changes that are not from the user.
        binding.paddingSlider.addOnChangeListener(this)
        binding.offsetHorizontalSlider.addOnChangeListener(this)
        binding.offsetVerticalSlider.addOnChangeListener(this)

        binding.paddingSlider.addOnSliderTouchListener(PaddingSliderTouchListener())
        binding.offsetHorizontalSlider.addOnSliderTouchListener(OffsetXSliderTouchListener())
        binding.offsetVerticalSlider.addOnSliderTouchListener(OffsetYSliderTouchListener())

        // Given the view lifecycle scope, which is cancelled when this view is destroyed.
        BackgroundLaunchCoroutine(this).run(viewLifecycleOwner.lifecycleScope)
    }

    /** The picker shows the background image, or the pick icon when there is none. */
    fun showImage(drawable: Drawable?) {
        // Returns early once the view is gone, for example when a load finishes after
        // onDestroyView.
        val binding = binding ?: return
        if (drawable == null) binding.picture.setImageResource(R.drawable.ic_pick_photo)
        else binding.picture.setImageDrawable(drawable)
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Changes made in code are ignored, so setting or restoring a value does not write back
        // into the flows.
        if (!fromUser) return

        // Padding is a single value: dragging this slider to 0.25 sets paddingFlow to 0.25
        // directly.
        if (slider == binding!!.paddingSlider) {
            viewModel.backgroundState.paddingFlow.value = value
        } else if (slider == binding!!.offsetHorizontalSlider) {
            // update rewrites the offset as a whole, and copy changes only offsetX, which keeps
            // the offsetY set by the other slider.
            viewModel.backgroundState.offsetFlow.update { oldValue ->
                oldValue.copy(offsetX = value)
            }
        } else if (slider == binding!!.offsetVerticalSlider) {
            // Mirrors the horizontal case: only offsetY changes and offsetX is kept.
            viewModel.backgroundState.offsetFlow.update { oldValue ->
                oldValue.copy(offsetY = value)
            }
        }
    }
}
