/*
 * Hides the loading indicator, then picks one of three outcomes. It shows a failure alert if the
 * connection holder has no value, an already-paid alert for VIP users, or otherwise writes the
 * one-time price into the pay guide's labels.
 */
package com.example.myapplication.fragment

import android.view.View
import app.billing.PurchaseManager
import com.example.myapplication.R
import com.example.myapplication.ui.GuideActivity
import app.ui.AppUtils
import java.util.Locale

class PriceLabelUpdater(
    private val activity: GuideActivity,
    private val fragment: PayGuideFragment
) {
    suspend fun update() {
        activity.hideLoading()
        val pm = PurchaseManager
        val conn = PurchaseManager.connectionHolder.value

        when {
            conn == null -> {
                AppUtils.showAlertDialog(
                    activity,
                    R.string.acquire_pay_failiure,
                    GuideRetryAction(fragment, 1)
                )
            }
            pm.isVipEnabled() -> {
                AppUtils.showAlertDialog(
                    activity,
                    R.string.already_paid,
                    GuideRetryAction(fragment, 2)
                )
            }
            else -> {
                // Reads the holder again; this throws if the product has no one-time offer
                // details.
                val price = PurchaseManager.connectionHolder.value!!
                    .oneTimePurchaseOfferDetails!!.formattedPrice

                // formattedPrice already holds currency text, so it is inserted as is;
                // Locale.ENGLISH fixes only how the format string itself is applied.
                fragment.binding.quaternaryView.text = String.format(
                    Locale.ENGLISH,
                    fragment.getString(R.string.feature_one_time_payment),
                    price
                )

                fragment.binding.actionButton.text = String.format(
                    Locale.ENGLISH,
                    fragment.getString(R.string.pay_one_time),
                    price
                )

                fragment.binding.checkableIds.visibility = View.VISIBLE
                fragment.binding.checkableIds.setText(R.string.for_permanet_use)
            }
        }
    }
}
