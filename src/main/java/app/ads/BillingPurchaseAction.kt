package app.ads

import android.app.Activity
import android.text.TextUtils
import app.billing.PurchaseManager
import com.android.billingclient.api.new__2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import java.util.ArrayList
import java.util.function.Consumer

internal class BillingPurchaseAction(
    private val mode: Int,
    private val payload: Any,
    private val target: Any
) : Function0<Unit> {

    /**
     * Mode 1 takes the callback as payload and the activity as target.
     */
    constructor(activity: Activity, callback: Consumer<String>) :
        this(1, callback, activity)

    override fun invoke() {
        when (mode) {

            0 -> {
                // Mode 0 needs a Pair whose first element is an InterstitialAd.
                val ad = (payload as Pair<*, *>).first as InterstitialAd
                val act = target as Activity
                ad.show(act)
            }

            1 -> {
                val pm = PurchaseManager
                val activity = target as Activity
                val isReady = pm.billingClient.extends__3()
                val callback = payload as Consumer<String>

                // Both readiness checks must pass. Otherwise the callback gets the isBillingReady
                // value.
                if (isReady && pm.isBillingReady()) {
                    // Builds the purchase flow parameters for the stored product details.
                    val params = ArrayList<com.android.billingclient.api.private__2>()
                    val paramsBuilder = b0.Hello_2(1, false)
                    val productDetails =
                        (pm.connectionHolder.productDetails as com.android.billingclient.api.volatile__2?)!!
                    paramsBuilder.World = productDetails
                    // The offer token is copied only when both it and its holder are non-null.
                    if (productDetails.Hello() != null) {
                        val offerToken = productDetails.Hello().extends__3
                        if (offerToken != null) {
                            paramsBuilder.a = offerToken
                        }
                    }

                    zzbe.zzc(paramsBuilder.World, "ProductDetails is required for constructing ProductDetailsParams.")

                    // When break__3 is set, the offer token is checked as well.
                    if ((paramsBuilder.World as com.android.billingclient.api.volatile__2).break__3 != null) {
                        zzbe.zzc(paramsBuilder.a, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
                    }

                    val productParams = com.android.billingclient.api.private__2(paramsBuilder)
                    params.add(productParams)
                    val paramsCopy = ArrayList(params)
                    // The list always holds the single entry added above, so this throw is never
                    // reached here.
                    val empty = paramsCopy.isEmpty()
                    if (empty) {
                        throw IllegalArgumentException("Details of the products must be provided.")
                    }
                    paramsCopy.forEach(new__2())
                    val billingParams = androidx.browser.customtabs.volatile__2()
                    billingParams.Hello = !empty && !paramsCopy[0].Hello.finally__2().isEmpty()
                    // TextUtils.isEmpty(null) is true, so this is always false and the check below
                    // never throws.
                    val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                    val noExternalTransactionId = TextUtils.isEmpty(null)
                    if (hasOldPurchase && !noExternalTransactionId) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    }
                    billingParams.default__3 = androidx.emoji2.text.extends__2()
                    billingParams.finally__2 = ArrayList<Any>()
                    billingParams.extends__3 = zzco.zzk(paramsCopy)

                    val totalResult = pm.billingClient.finally__2(activity, billingParams)
                    val responseCode = totalResult.Hello
                    // A response code of 0 reports nothing, and any other code is passed to the
                    // callback.
                    if (responseCode != 0) {
                        callback.accept("Billing service has error code = $responseCode")
                    }
                } else {
                    callback.accept("Billing service is not ready ${pm.isBillingReady()}")
                }
            }

            else -> {
                // Any other mode runs the payload action when the client is ready, and the target
                // fallback otherwise.
                val client = PurchaseManager.billingClient
                if (client.extends__3()) {
                    (payload as BillingPurchaseAction).invoke()
                } else {
                    (target as ActivityAction).invoke()
                }
            }
        }
    }
}
