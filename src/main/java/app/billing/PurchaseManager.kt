package app.billing

import app.ui.AppConfig
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.finally_
import com.android.billingclient.api.interface__2
import com.android.billingclient.api.volatile__2
import com.appsflyer.AppsFlyerLib
import com.example.myapplication.bill.BillingService
import com.google.android.gms.internal.play_billing.zzco
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.function.Consumer
import java9.util.concurrent.abstract__2
import threadlocal.ActionDispatcher
import app.ads.AdsFlags
import app.ads.BillingPurchaseAction
import app.ads.ActivityAction
import app.cache.builder.DelayedAction

object PurchaseManager {
    lateinit var context: Context
    lateinit var billingClient: finally_

    var vipEnabled = false

    val pendingFuture = abstract__2<BillingService.ServiceState>()

    val connectionHolder = DelayedAction(2, false)

    val removeAdsProductId: String = "iap_removeads"

    @Synchronized
    fun currentFuture() = pendingFuture

    @Synchronized
    fun updateVipState(
        state: BillingService.BillingState,
        productId: String?,
        orderToken: String?,
    ) {
        ActionDispatcher.default().post(BillingStateEvent(state))

        if (productId == removeAdsProductId) {
            when (state) {
                BillingService.BillingState.PAID -> {
                    if (!AppConfig.getBoolean("vip_forever", false)) {
                        logPurchaseToAppsFlyer()
                    }
                    vipEnabled = true
                    AppConfig.putBoolean("vip_forever", true)
                    AppConfig.mmkv?.putString("purchase_token", orderToken ?: "")
                }

                BillingService.BillingState.NOT_PAID -> {
                    vipEnabled = false
                    AppConfig.putBoolean("vip_forever", false)
                }

                else -> {}
            }
        }

        AdsFlags.showAds.set(isVipEnabled().not())
    }

    @Synchronized
    fun onServiceStateChanged(state: BillingService.ServiceState) {
        if (pendingFuture.isDone()) return

        pendingFuture.default__3(state)
        if (state == BillingService.ServiceState.ERROR) {
            ActionDispatcher.default().post(ServiceStateEvent(state))
        }
    }

    @Synchronized
    fun isBillingReady(): Boolean {
        if (!currentFuture().isDone()) return false

        // completion value of the connection future, ERROR when it holds none
        var result: Any? = currentFuture().synchronized__3
        if (result == null) {
            result = BillingService.ServiceState.ERROR
        } else if (result is java9.util.concurrent.private__2) {
            result.Hello?.let { throw it }
            result = null
        }
        if (result != BillingService.ServiceState.READY) return false

        return synchronized(connectionHolder) {
            connectionHolder.value != null
        }
    }

    @Synchronized
    fun isVipEnabled() = vipEnabled

    fun logPurchaseToAppsFlyer() {
        val purchase = connectionHolder.value as volatile__2? ?: return

        val eventValues = HashMap<String, Any>()
        val details = purchase.Hello()!!
        eventValues["af_revenue"] = details.default__3 / 1000000.0
        eventValues["af_currency"] = "USD"
        eventValues["af_content_id"] = purchase.extends__3
        eventValues["renewal"] = false

        val afInstance = AppsFlyerLib.getInstance()
        afInstance.logEvent(context, "af_purchase", eventValues)
    }

    fun queryRemoveAdsProduct(billingResult: com.android.billingclient.api.this__2) {
        if (billingResult.Hello == 0) {
            val queryParamsBuilder = W0.finally_()
            val productList = ArrayList<interface__2>()

            val productBuilder = S0.catch__2(1)
            productBuilder.default__3 = removeAdsProductId
            productBuilder.extends__3 = "inapp"
            if (productBuilder.default__3 == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            productList.add(interface__2(productBuilder))

            if (productList.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            val productTypes = HashSet<String>()
            for (product in productList) {
                if ("play_pass_subs" != product.default__3) {
                    productTypes.add(product.default__3)
                }
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            queryParamsBuilder.synchronized__3 = zzco.zzk(productList)

            if (queryParamsBuilder.synchronized__3 == null) {
                throw IllegalArgumentException("Product list must be set to a non empty list.")
            }
            billingClient.package__3(
                A0.volatile__2(queryParamsBuilder),
                ProductDetailsCallback(0)
            )

        } else {
            onServiceStateChanged(BillingService.ServiceState.ERROR)
        }
    }

    fun handlePurchases(
        billingResult: com.android.billingclient.api.this__2,
        purchases: MutableList<Purchase>?,
    ) {
        val id = if (purchases != null && purchases.size != 0) {
            val products = purchases[0].Hello()
            if (products.size != 0) products[0] else ""
        } else {
            ""
        }
        if (billingResult.Hello == 0 && purchases != null) {
            for (purchase in purchases) {
                val productId: String? = if (purchase.Hello().size == 0) "" else purchase.Hello()[0]
                val rawResponse = purchase.extends__3
                // purchaseState 4 marks a pending purchase
                if (rawResponse.optInt("purchaseState", 1) != 4) {
                    val acknowledged = rawResponse.optBoolean("acknowledged", true)
                    if (!acknowledged) {
                        val purchaseToken = purchase.default__3()
                            ?: throw IllegalArgumentException("Purchase token must be set")
                        val acknowledgePurchaseParams = com.android.billingclient.api.Hello_2()
                        acknowledgePurchaseParams.Hello = purchaseToken
                        billingClient.Hello(acknowledgePurchaseParams, AcknowledgeCallback(0, purchase, productId))
                    }
                    continue
                }
                ActionDispatcher.default().post(PayActionEvent(productId!!, 2))
            }
        } else if (billingResult.Hello == 1) {
            ActionDispatcher.default().post(PayActionEvent(id, 1))
        } else {
            ActionDispatcher.default().post(PayActionEvent(id, 2))
        }
    }

    fun connectAndRun(
        activity: Activity,
        action: Consumer<Boolean>,
    ) {
        val detach = BillingPurchaseAction(activity, action)
        val originalOrDetach = ActivityAction(action, 1)

        when (billingClient.extends__3()) {
            true -> detach()
            else -> {
                val withDetach = BillingPurchaseAction(2, detach, originalOrDetach)
                if (isBillingReady()) {
                    withDetach()
                } else {
                    billingClient.private__3(this)
                    Observable.fromFuture(currentFuture())
                        .subscribeOn(o2.package__2.Hello)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ServiceStateObserver(withDetach)
                        )
                }
            }
        }
    }
}
