/*
 * Logs a fire_click analytics event, tagged with the logo designer page and the size slider view,
 * each time the user lifts off the slider; starting a drag logs nothing.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import app.analytics.AnalyticsHolder
import com.google.android.material.slider.Slider

class SizeSliderTouchListener : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
        val analytics = AnalyticsHolder.fireBaseAnalytics

        val bundle = Bundle()
        bundle.putString(
            "page_name",
            "qr designer logo"
        )
        bundle.putString(
            "view_name",
            "size slider"
        )
        analytics.logEvent("fire_click", bundle)
    }
}
