/*
 * Listener for a Play Billing consume call. After a successful consume it clears the stored
 * purchase token, marks the remove-ads product as not paid and shows a short toast.
 */
package com.example.myapplication.fragment

import android.content.Context
import android.widget.Toast
import app.billing.PurchaseManager
import app.ui.MmkvStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.example.myapplication.R
import com.example.myapplication.bill.BillingService

/** Ends a consume of the stored remove-ads purchase: on success the user is no longer VIP. */
class BillingCallback(private val context: Context) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Any other response code returns here and leaves the token, the VIP state and the UI
        // untouched. The purchaseToken argument is never used.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // If kv is null the token write is skipped, but the VIP state below still changes.
        MmkvStore.kv?.putString("purchase_token", "")
        PurchaseManager.updateVipState(BillingService.BillingState.NOT_PAID, PurchaseManager.removeAdsProductId, null)
        Toast.makeText(context, R.string.purchase_consumed, Toast.LENGTH_SHORT).show()
    }
}
