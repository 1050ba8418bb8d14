/*
 * Slider touch listener that logs a fire_click analytics event for the offset y slider on the
 * background designer page whenever the user lifts off the slider; the start of a touch is
 * ignored.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import com.google.android.material.slider.Slider
import app.analytics.AnalyticsHolder

class OffsetYSliderTouchListener : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // Only the stop callback logs, so one event is sent per drag, not per value change.
        AnalyticsHolder.fireBaseAnalytics.logEvent(
            "fire_click",
            Bundle().apply {
                putString(
                    "page_name",
                    "qr designer background"
                )
                putString(
                    "view_name",
                    "offset y slider"
                )
            })
    }
}
