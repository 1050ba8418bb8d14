/*
 * Shows the primary designer layout passed to the Fragment constructor and logs an analytics event
 * named fire_show, with a fragment parameter naming this class, each time its view is created.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.myapplication.R
import app.analytics.AnalyticsHolder

class QrDesignerPrimaryFragment : Fragment(R.layout.fragment_qr_designer_primary) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //show analytics event
        AnalyticsHolder.fireBaseAnalytics.logEvent("fire_show", Bundle().apply {
            putString("fragment", "QrDesignerPrimaryFragment")
        })
    }
}
