/*
 * Handles taps on the settings rows. Each instance is bound to one fragment and one fixed
 * actionId. 0 opens the language screen, and 1 and 2 open the privacy and terms pages. 3 opens the
 * remove-ads screen unless VIP is already on, and any other value consumes the stored purchase
 * token.
 */
package com.example.myapplication.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.billing.PurchaseManager as BillingManager
import com.android.billingclient.api.ConsumeParams
import com.example.myapplication.R
import com.example.myapplication.ui.LanguageSettingsActivity
import com.example.myapplication.ui.RemoveAdsActivity
import app.ui.AppUtils
import app.ui.MmkvStore

// Runs one of the settings screen actions, chosen by actionId
class SettingsClickListener(
    val fragment: SettingsFragment,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val intent = Intent(fragment.requireContext(), LanguageSettingsActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> {
                val activity = fragment.requireActivity()
                val url = "https://app-policies.example/privacy-policy"
                AppUtils.openUrl(activity, url)
            }
            2 -> {
                val activity = fragment.requireActivity()
                val url = "https://app-policies.example/terms-conditions"
                AppUtils.openUrl(activity, url)
            }
            3 -> {
                // When VIP is enabled, only a short toast is shown; the purchase screen opens only
                // for users without VIP.
                if (BillingManager.isVipEnabled()) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.already_paid), Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(fragment.requireContext(), RemoveAdsActivity::class.java)
                    fragment.startActivity(intent)
                }
            }
            else -> {
                val billingManager = BillingManager
                val context = fragment.requireContext()
                // A missing key or a null store both give an empty token, which skips the consume
                // call below.
                val token = MmkvStore.kv?.getString("purchase_token", "") ?: ""
                // Consumes the stored purchase, if there is one
                if (!TextUtils.isEmpty(token)) {
                    val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build()
                    // The consume runs asynchronously, and its result goes to BillingCallback,
                    // built with the context captured above, not back to this listener.
                    BillingManager.billingClient.consumeAsync(
                        consumeParams,
                        BillingCallback(context)
                    )
                }
            }
        }
    }
}
