package com.example.myapplication.fragment

import app.analytics.AnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.example.myapplication.view_model.QrDesignerViewModel
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.qrcode.store.MyCodeDaoImpl

class QrDesignerBackgroundFragment : Fragment(R.layout.fragment_qr_designer_background),
    Slider.OnChangeListener {

    private val viewModel by activityViewModels<QrDesignerViewModel>()

    /**
     * Cleared in onDestroyView so the fragment holds no views once they are gone; onValueChange
     * dereferences it with !!, so it only runs while a view exists.
     */
    private var binding: MyCodeDaoImpl? = null

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * fragment reaches the created state.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // GetContent returns null when the user backs out without choosing an image, so nothing is
        // changed then.
        if (it == null) return@registerForActivityResult
        viewModel.onSetBackgroundImage(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = MyCodeDaoImpl.bind(requireView())
        this.binding = binding

        AnalyticsHolder.firebaseAnalytics().logEvent("fire_show", bundleOf(
            "fragment" to "QrDesignerBackgroundFragment",
        ))

        binding.extras.setOnClickListener {
            activityLauncher.launch("image/*")
        }

        // The range is set before the value, since a Slider value must lie between valueFrom and
        // valueTo.
        binding.items.valueFrom = 0.0f
        binding.items.valueTo = 0.5f
        binding.items.value = viewModel.backgroundState.paddingFlow.value

        binding.database.valueFrom = -1.0f
        binding.database.valueTo = 1.0f
        binding.database.value = viewModel.backgroundState.offsetFlow.value.x

        binding.verticalSlider.valueFrom = -1.0f
        binding.verticalSlider.valueTo = 1.0f
        binding.verticalSlider.value = viewModel.backgroundState.offsetFlow.value.offsetY

        // Listeners are attached after the initial values are set, so filling the sliders from
        // state triggers no callbacks.
        binding.items.addOnChangeListener(this)
        binding.database.addOnChangeListener(this)
        binding.verticalSlider.addOnChangeListener(this)

        binding.items.addOnSliderTouchListener(PaddingSliderTouchListener())
        binding.database.addOnSliderTouchListener(OffsetXSliderTouchListener())
        binding.verticalSlider.addOnSliderTouchListener(OffsetYSliderTouchListener())

        lifecycleScope.launch(block = BackgroundLaunchCoroutine(this))
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Programmatic changes are ignored, so pushing a state value into a slider is never
        // written back to state.
        if (!fromUser) return

        if (slider == binding!!.items) {
            viewModel.backgroundState.paddingFlow.value = value
        } else if (slider == binding!!.database) {
            // update rewrites the offset as a whole, and copy changes only x, which keeps the
            // offsetY set by the other slider.
            viewModel.backgroundState.offsetFlow.update { oldValue ->
                oldValue.copy(x = value)
            }
        } else if (slider == binding!!.verticalSlider) {
            viewModel.backgroundState.offsetFlow.update { oldValue ->
                oldValue.copy(offsetY = value)
            }
        }
    }
}
