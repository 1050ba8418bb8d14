/*
 * Finishes a purchase once the billing acknowledge call returns. Success records VIP state with
 * the purchase token in PurchaseManager, and both outcomes are broadcast as a PayActionEvent on
 * the default EventBus.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.myapplication.bill.BillingService
import org.greenrobot.eventbus.EventBus

/** An acknowledged purchase makes the user VIP and posts the paid event; a failure posts 2. */
class AcknowledgeCallback(
    private val purchase: Purchase,
    private val productId: String?,
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // VIP state is saved before the event is posted, so subscribers reacting to action 0
            // already see PAID.
            PurchaseManager.updateVipState(BillingService.BillingState.PAID, productId, purchase.purchaseToken)
            // A null productId is posted as an empty string.
            EventBus.getDefault().post(PayActionEvent(productId ?: "", 0))
        } else {
            EventBus.getDefault().post(PayActionEvent(productId ?: "", 2))
        }
    }
}
