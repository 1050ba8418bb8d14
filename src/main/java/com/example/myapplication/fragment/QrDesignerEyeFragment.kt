package com.example.myapplication.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.myapplication.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class QrDesignerEyeFragment : Fragment(
    R.layout.fragment_qr_designer_eye
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt for the same fragment logs the show event
        // again.
        Firebase.analytics.logEvent(
            "fire_show",
            Bundle().apply {
                putString(
                    "fragment",
                    "QrDesignerEyeFragment"
                )
            })
    }
}
