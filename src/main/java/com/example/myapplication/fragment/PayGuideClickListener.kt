/*
 * Handles taps on the pay guide screen. Each tap leads either to GuideActivity's in-preparation
 * screen or into a PurchaseManager billing connection. The action value fixed at construction
 * picks the branch, and for any nonzero action the state of secondaryView at the moment of the tap
 * decides between the two.
 */
package com.example.myapplication.fragment

import android.view.View
import app.billing.PurchaseManager
import com.example.myapplication.ui.GuideActivity

/**
 * Action 0 always opens the in-preparation screen. Any other value checks secondaryView first.
 */
class PayGuideClickListener(
        val fragment: PayGuideFragment,
        val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (fragment.requireActivity() as GuideActivity).showInPreparation()
            else -> {
                // A checked secondaryView skips the purchase. Otherwise billing is connected and
                // failures go to PaymentFailureHandler. Both paths require a GuideActivity host.
                if (fragment.binding.secondaryView.isChecked) {
                    (fragment.requireActivity() as GuideActivity).showInPreparation()
                } else {
                    // The 0 passed to PaymentFailureHandler is fixed here, whatever this
                    // listener's own action value is.
                    PurchaseManager.connectAndRun(
                            fragment.requireActivity(),
                            PaymentFailureHandler(
                                    fragment,
                                    0
                            )
                    )
                }
            }
        }
    }
}
