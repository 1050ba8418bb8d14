/*
 * Advances the host GuideActivity to its next page on click; both index branches do the same
 * thing.
 */
package com.example.myapplication.fragment

import android.view.View
import com.example.myapplication.ui.GuideActivity

class GuideButtonClickListener(
    private val fragment: GuideNativeAdFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            // The cast throws if the fragment is hosted by any other activity.
            0 -> {
                (fragment.requireActivity() as GuideActivity).nextPage()
            }

            else -> {
                (fragment.requireActivity() as GuideActivity).nextPage()
            }
        }
    }
}
