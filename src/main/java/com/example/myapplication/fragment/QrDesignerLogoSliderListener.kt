package com.example.myapplication.fragment

import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.MutableStateFlow

class QrDesignerLogoSliderListener(
    private val fragment: QrDesignerLogoFragment
) : Slider.OnChangeListener {

    override fun onValueChange(
        slider: Slider,
        argValue: Float,
        fromUser: Boolean
    ) {
        // Programmatic value changes are skipped, so setting the slider from state never writes
        // back into the flow.
        if (fromUser) {
            // Push slider changes made by the user into the UI state
            (fragment.viewModel.logoState.secondText as MutableStateFlow<Float>).value = argValue
        }
    }
}
