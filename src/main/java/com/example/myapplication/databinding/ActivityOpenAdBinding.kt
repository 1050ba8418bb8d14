/*
 * Wraps activity_open_ad, whose root is itself the only bound view, a FrameLayout.
 */
package com.example.myapplication.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.myapplication.R

/** View binding of activity_open_ad. */
class ActivityOpenAdBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            bind(inflater.inflate(R.layout.activity_open_ad, null, false))

        /**
         * The unchecked as cast throws ClassCastException if the view isn't a FrameLayout.
         */
        @JvmStatic
        fun bind(view: View) = ActivityOpenAdBinding(view as FrameLayout)
    }
}
