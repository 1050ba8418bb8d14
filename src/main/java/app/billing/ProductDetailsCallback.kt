/*
 * Handles the product-details query result. On success the first entry goes into PurchaseManager's
 * connection holder and the service state becomes READY; any other result makes it ERROR.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.example.myapplication.bill.BillingService

/** Keeps the remove-ads product details; billing is READY only once they are held. */
class ProductDetailsCallback : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, list: MutableList<ProductDetails>) {
        val pm = PurchaseManager
        // An OK response with an empty list still counts as ERROR.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
            // Written under the holder's own lock, as its readers lock. Only list[0] is kept;
            // extra entries are ignored.
            synchronized(pm.connectionHolder) { pm.connectionHolder.value = list[0] }
            pm.onServiceStateChanged(BillingService.ServiceState.READY)
        } else {
            pm.onServiceStateChanged(BillingService.ServiceState.ERROR)
        }
    }
}
