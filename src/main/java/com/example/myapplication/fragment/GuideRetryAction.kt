/*
 * Dialog callback that casts the pay guide fragment's host to GuideActivity and shows its
 * in-preparation state.
 */
package com.example.myapplication.fragment

import com.example.myapplication.ui.GuideActivity

class GuideRetryAction(
    private val fragment: PayGuideFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Every kind leads to the same action
        val activity = fragment.requireActivity() as GuideActivity
        activity.showInPreparation()
    }
}
