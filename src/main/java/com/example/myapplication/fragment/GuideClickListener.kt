/*
 * Turns a click into a call on the fragment's host, which must be a GuideActivity or the cast
 * throws; the action code picks the call, and only 0 means next page.
 */
package com.example.myapplication.fragment

import android.view.View
import com.example.myapplication.ui.GuideActivity

class GuideClickListener(private val fragment: UserGuideFragment, private val action: Int) :
    View.OnClickListener {
    companion object {
        private const val ACTION_NEXT = 0
    }

    //open next page or show in preparation notice
    override fun onClick(v: View?) {
        when (action) {
            ACTION_NEXT -> (fragment.requireActivity() as GuideActivity).nextPage()
            else -> (fragment.requireActivity() as GuideActivity).showInPreparation()
        }
    }
}
