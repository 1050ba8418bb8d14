/*
 * Fragment that shows the QR designer eye layout and logs a fire_show analytics event naming
 * itself each time its view is created.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.myapplication.R
import app.analytics.AnalyticsHolder

class QrDesignerEyeFragment : Fragment(
    R.layout.fragment_qr_designer_eye
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is logged in onViewCreated, so it fires again whenever the view is recreated,
        // for example on return from the back stack.
        AnalyticsHolder.fireBaseAnalytics.logEvent(
            "fire_show",
            Bundle().apply {
                putString(
                    "fragment",
                    "QrDesignerEyeFragment"
                )
            })
    }
}
