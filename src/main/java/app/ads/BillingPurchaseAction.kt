/*
 * Runs one of three deferred billing or ad steps, chosen by mode. Mode 0 shows the interstitial ad
 * held as the first element of a Pair over the target activity. Mode 1 launches the purchase flow
 * for the product details held by PurchaseManager and reports problems as text through a string
 * consumer. Any other mode checks the billing client and runs the payload action if it is ready,
 * or the target ActivityAction if not.
 */
package app.ads

import android.app.Activity
import app.billing.PurchaseManager
import com.android.billingclient.api.BillingFlowParams
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.function.Consumer

class BillingPurchaseAction(
    private val mode: Int,
    private val payload: Any,
    private val target: Any
) : Function0<Unit> {

    /**
     * Builds the mode 1 form; note the swap: the callback becomes the payload and the activity the
     * target.
     */
    constructor(activity: Activity, callback: Consumer<String>) :
        this(1, callback, activity)

    override fun invoke() {
        when (mode) {

            0 -> {
                val ad = (payload as Pair<*, *>).first as InterstitialAd
                val act = target as Activity
                ad.show(act)
            }

            1 -> {
                val pm = PurchaseManager
                val activity = target as Activity
                val isReady = pm.billingClient.isReady
                val callback = payload as Consumer<String>

                // Both the client's own readiness and PurchaseManager's check must pass; otherwise
                // the message carries that check's result, for example "Billing service is not
                // ready false".
                if (isReady && pm.isBillingReady()) {
                    // Builds the purchase flow parameters for the stored product details; the
                    // builder takes the one-time offer token from them.
                    val productDetails = pm.connectionHolder.value!!
                    val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails).build()
                    val billingParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productParams)).build()

                    val totalResult = pm.billingClient.launchBillingFlow(activity, billingParams)
                    val responseCode = totalResult.responseCode
                    // 0 is BillingResponseCode.OK; any other code is reported, so a user cancel
                    // (1) gives "Billing service has error code = 1".
                    if (responseCode != 0) {
                        callback.accept("Billing service has error code = $responseCode")
                    }
                } else {
                    callback.accept("Billing service is not ready ${pm.isBillingReady()}")
                }
            }

            else -> {
                val client = PurchaseManager.billingClient
                if (client.isReady) {
                    (payload as BillingPurchaseAction).invoke()
                } else {
                    (target as ActivityAction).invoke()
                }
            }
        }
    }
}
