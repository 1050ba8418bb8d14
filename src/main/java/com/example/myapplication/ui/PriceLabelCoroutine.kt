/*
 * Hides loading and shows the one-time purchase price, or an error dialog when no product details
 * are available.
 */
package com.example.myapplication.ui

import app.ads.ActivityAction
import app.billing.PurchaseManager
import com.android.billingclient.api.ProductDetails
import com.example.myapplication.R
import app.ui.AppUtils
import java.util.Locale

internal suspend fun RemoveAdsActivity.priceLabelCoroutine() {
    this.hideLoading()
    val productDetails = PurchaseManager.connectionHolder.value
    if (productDetails == null) {
        AppUtils.showAlertDialog(
            this@priceLabelCoroutine,
            R.string.acquire_pay_failiure,
            ActivityAction(this, 7)
        )
    } else {
        val price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
        // Locale.ENGLISH fixes how the format string is applied; the price itself arrives already
        // formatted from the offer.
        binding.tvPrice.text = String.format(
            Locale.ENGLISH,
            this@priceLabelCoroutine.getString(R.string.feature_one_time_payment), price
        )
    }
}
