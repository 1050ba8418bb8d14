/*
 * Keeps a single Play Billing connection for the remove-ads product and turns its results into VIP
 * state and EventBus events. init builds the client and connects. A successful setup queries the
 * product, while a failed setup or a disconnect completes the shared connection future with ERROR.
 * Callers wait on that future through connect or connectAndRun, which runs the purchase action
 * once billing is ready. Purchase updates are acknowledged, and updateVipState stores the outcome
 * in MMKV and toggles app-open ads. Most methods that touch state synchronize on this object, so
 * the future is swapped and completed under one lock.
 */
package app.billing

import app.ui.MmkvStore
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.appsflyer.AppsFlyerLib
import com.example.myapplication.bill.BillingService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import java.util.function.Consumer
import org.greenrobot.eventbus.EventBus
import app.ads.AppOpenAdHolder
import app.ads.BillingPurchaseAction
import app.ads.ActivityAction
import app.cache.builder.DelayedAction

object PurchaseManager : BillingClientStateListener, PurchasesUpdatedListener {
    lateinit var context: Context
    lateinit var billingClient: BillingClient

    /**
     * Cached copy of the saved VIP flag, read through isVipEnabled.
     */
    var vipEnabled = false

    /**
     * Shared by every caller until it completes. startConnection and onBillingServiceDisconnected
     * replace it only once it is done, so a caller still waiting keeps the future that will be
     * completed.
     */
    var pendingFuture = CompletableFuture<BillingService.ServiceState>()

    /**
     * Its value is read as the product details whose price and id are logged, and isBillingReady
     * treats a null value as not ready.
     */
    val connectionHolder = DelayedAction()

    val removeAdsProductId: String = "iap_removeads"

    /**
     * Read under the lock because the field is reassigned by other synchronized methods.
     */
    @Synchronized
    fun currentFuture() = pendingFuture

    /** Builds the client, with this object as its purchases listener, and starts connecting. */
    fun init(ctx: Context) {
        context = ctx
        billingClient = BillingClient.newBuilder(ctx).setListener(this).enablePendingPurchases().build()
        startConnection()
    }

    /** Reads the VIP state saved by the last purchase result. */
    @Synchronized
    fun refreshVipState() {
        vipEnabled = MmkvStore.getBoolean("vip_forever", false)
    }

    /** A new connection gets a new future, so a past state does not answer for it. */
    @Synchronized
    fun startConnection() {
        // A connection already under way will complete the current future, so a second start is
        // skipped.
        if (billingClient.connectionState == BillingClient.ConnectionState.CONNECTING) return
        if (pendingFuture.isDone) pendingFuture = CompletableFuture()
        billingClient.startConnection(this)
    }

    /** Starts a connection unless billing is ready, and returns the future of its state. */
    fun connect(): Future<BillingService.ServiceState> {
        if (!billingClient.isReady) startConnection()
        return currentFuture()
    }

    fun initialize() = connect()

    fun isPurchased() = isVipEnabled()

    fun purchase(activity: Activity, action: Consumer<String>) = connectAndRun(activity, action)

    override fun onBillingSetupFinished(billingResult: BillingResult) = queryRemoveAdsProduct(billingResult)

    /** A lost connection is ERROR even after READY, so the next purchase connects again. */
    @Synchronized
    override fun onBillingServiceDisconnected() {
        if (pendingFuture.isDone) pendingFuture = CompletableFuture()
        onServiceStateChanged(BillingService.ServiceState.ERROR)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) =
        handlePurchases(billingResult, purchases)

    @Synchronized
    fun updateVipState(
        state: BillingService.BillingState,
        productId: String?,
        orderToken: String?,
    ) {
        // Every state is posted, whatever the product, but only the remove-ads product changes VIP
        // below.
        EventBus.getDefault().post(BillingStateEvent(state))

        if (productId == removeAdsProductId) {
            when (state) {
                BillingService.BillingState.PAID -> {
                    // The stored flag is still false on the first paid result, so the purchase is
                    // logged once and not on each later PAID result.
                    if (!MmkvStore.getBoolean("vip_forever", false)) {
                        logPurchaseToAppsFlyer()
                    }
                    vipEnabled = true
                    MmkvStore.putBoolean("vip_forever", true)
                    // A null token is stored as an empty string.
                    MmkvStore.kv?.putString("purchase_token", orderToken ?: "")
                }

                BillingService.BillingState.NOT_PAID -> {
                    vipEnabled = false
                    MmkvStore.putBoolean("vip_forever", false)
                }

                else -> {}
            }
        }

        // Runs for every product, so ads always follow the VIP flag, even when the state came for
        // another product.
        AppOpenAdHolder.adsEnabled.set(isVipEnabled().not())
    }

    @Synchronized
    fun onServiceStateChanged(state: BillingService.ServiceState) {
        // Only the first state reaches a future, and later ones are dropped until a new future is
        // made.
        if (pendingFuture.isDone()) return

        pendingFuture.complete(state)
        if (state == BillingService.ServiceState.ERROR) {
            // READY only completes the future, while ERROR is also broadcast.
            EventBus.getDefault().post(ServiceStateEvent(state))
        }
    }

    @Synchronized
    fun isBillingReady(): Boolean {
        if (!currentFuture().isDone()) return false

        // completion value of the connection future
        if (currentFuture().getNow(null) != BillingService.ServiceState.READY) return false

        // Locks connectionHolder itself, nested inside this object's lock.
        return synchronized(connectionHolder) {
            connectionHolder.value != null
        }
    }

    @Synchronized
    fun isVipEnabled() = vipEnabled

    fun logPurchaseToAppsFlyer() {
        // Without a value there is no price to report, so nothing is logged.
        val purchase = connectionHolder.value ?: return

        val eventValues = HashMap<String, Any>()
        val details = purchase.oneTimePurchaseOfferDetails!!
        // Micros to currency units: 1990000 becomes 1.99.
        eventValues["af_revenue"] = details.priceAmountMicros / 1000000.0
        eventValues["af_currency"] = "USD"
        eventValues["af_content_id"] = purchase.productId
        eventValues["renewal"] = false

        val afInstance = AppsFlyerLib.getInstance()
        afInstance.logEvent(context, "af_purchase", eventValues)
    }

    /**
     * Called with the setup result. On OK, the query lists only the remove-ads in-app product and
     * the answer goes to ProductDetailsCallback. Otherwise, waiters get ERROR.
     */
    fun queryRemoveAdsProduct(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val queryParamsBuilder = QueryProductDetailsParams.newBuilder()
            val productList = ArrayList<QueryProductDetailsParams.Product>()

            val productBuilder = QueryProductDetailsParams.Product.newBuilder()
            productBuilder.setProductId(removeAdsProductId)
            productBuilder.setProductType(BillingClient.ProductType.INAPP)
            productList.add(productBuilder.build())

            queryParamsBuilder.setProductList(productList)
            billingClient.queryProductDetailsAsync(
                queryParamsBuilder.build(),
                ProductDetailsCallback()
            )

        } else {
            onServiceStateChanged(BillingService.ServiceState.ERROR)
        }
    }

    fun handlePurchases(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        // Id for the failure events: the first product of the first purchase, or an empty string
        // when the list is null or empty or that purchase has no products.
        val id = if (purchases != null && purchases.size != 0) {
            val products = purchases[0].products
            if (products.size != 0) products[0] else ""
        } else {
            ""
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                val productId: String? = if (purchase.products.size == 0) "" else purchase.products[0]
                // Non-pending purchases are acknowledged only if not yet acknowledged. Already
                // acknowledged ones trigger nothing here.
                if (purchase.purchaseState != Purchase.PurchaseState.PENDING) {
                    val acknowledged = purchase.isAcknowledged
                    if (!acknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken).build()
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgeCallback(purchase, productId))
                    }
                    continue
                }
                // Only pending purchases reach this post.
                EventBus.getDefault().post(PayActionEvent(productId!!, 2))
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A cancellation posts code 1, and every other failure posts code 2.
            EventBus.getDefault().post(PayActionEvent(id, 1))
        } else {
            EventBus.getDefault().post(PayActionEvent(id, 2))
        }
    }

    /**
     * Takes one of three paths. A ready client runs detach at once. A client that is not ready,
     * but whose last connection reached READY with a holder value, runs withDetach. Otherwise, a
     * new connection starts and the future's result goes to ServiceStateObserver on the main
     * thread.
     */
    fun connectAndRun(
        activity: Activity,
        action: Consumer<String>,
    ) {
        val detach = BillingPurchaseAction(activity, action)
        val originalOrDetach = ActivityAction(action, 1)

        when (billingClient.isReady) {
            true -> detach()
            else -> {
                val withDetach = BillingPurchaseAction(2, detach, originalOrDetach)
                if (isBillingReady()) {
                    withDetach()
                } else {
                    startConnection()
                    // fromFuture blocks until the future completes, so the wait runs on an io
                    // thread rather than the main thread.
                    Observable.fromFuture(currentFuture())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            ServiceStateObserver(withDetach)
                        )
                }
            }
        }
    }
}
