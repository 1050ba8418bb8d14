/*
 * Exercises PurchaseManager under Robolectric, where Play billing cannot connect, so connecting
 * and buying fail and VIP can only come from calling the acknowledge callback or updateVipState
 * directly. setUp gives MMKV a store in the app's files directory before PurchaseManager.init,
 * because the purchase state persists there. It then registers the test on the default EventBus,
 * so each PayActionEvent posted is collected in events. tearDown unregisters the test so that
 * later tests receive nothing.
 */
package app.billing

import android.app.Activity
import android.os.Looper
import app.ads.AppOpenAdHolder
import app.ui.MmkvStore
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.myapplication.bill.BillingService
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseManagerTest {
    val events = ArrayList<PayActionEvent>()

    /**
     * EventBus calls this on the posting thread for every PayActionEvent posted while the test is
     * registered.
     */
    @Subscribe
    fun onPayAction(event: PayActionEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        MMKV.initialize(context, context.filesDir.path, null, null)
        MmkvStore.kv = MMKV.defaultMMKV()
        PurchaseManager.init(context)
        // Loads the persisted state, so each test starts from what MMKV holds.
        PurchaseManager.refreshVipState()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /**
     * Builds a Purchase from its JSON form; the tests below pass state 4 for a pending purchase
     * and 0 otherwise.
     */
    private fun purchase(state: Int, acknowledged: Boolean) = Purchase(
        """{"productId":"iap_removeads","purchaseState":$state,"purchaseToken":"token","acknowledged":$acknowledged}""",
        "signature"
    )

    @Test
    fun withoutPlayTheUserStaysUnpaidAndThePurchaseFails() {
        assertFalse(PurchaseManager.isPurchased())
        // The connect future resolves to ERROR within five seconds because the billing service
        // never comes up, which leaves billing not ready.
        assertEquals(BillingService.ServiceState.ERROR, PurchaseManager.connect().get(5, TimeUnit.SECONDS))
        assertFalse(PurchaseManager.isBillingReady())

        val messages = ArrayList<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PurchaseManager.purchase(activity) { messages.add(it) }
        // The failure message may arrive after background work and a main-looper post, so the loop
        // sleeps and idles up to 100 times, about two seconds, until a message arrives.
        for (i in 0 until 100) {
            if (messages.isNotEmpty()) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, messages.size)
        assertFalse(PurchaseManager.isPurchased())
    }

    @Test
    fun purchaseResultsThatGiveNoVip() {
        PurchaseManager.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
        // pending: no acknowledge, reported as not done
        PurchaseManager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(4, false)))
        // acknowledged already: nothing to do
        PurchaseManager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(0, true)))
        // unacknowledged: the acknowledge goes to the client, which has no Play service and fails it
        PurchaseManager.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase(0, false)))
        PurchaseManager.onPurchasesUpdated(result(BillingResponseCode.ERROR), null)
        // Idling delivers any callbacks that the failed acknowledge queued on the main looper
        // before events is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Five results give four events: the cancel posts action 1 and three others post action 2,
        // and the second event carries the product id.
        assertEquals(listOf(1, 2, 2, 2), events.map { it.action })
        assertEquals("iap_removeads", events[1].productId)
        assertFalse(PurchaseManager.isVipEnabled())
    }

    @Test
    fun acknowledgedPurchaseTurnsVipOnAndAdsOff() {
        // An OK response to the acknowledge is the success path: it turns VIP on, turns ads off
        // and posts action 0 for the product.
        AcknowledgeCallback(purchase(0, false), "iap_removeads").onAcknowledgePurchaseResponse(result(BillingResponseCode.OK))
        assertTrue(PurchaseManager.isVipEnabled())
        assertFalse(AppOpenAdHolder.adsEnabled.get())
        assertEquals(listOf(PayActionEvent("iap_removeads", 0)), events)
        // Clearing the in-memory flag and then refreshing shows that isPurchased comes from the
        // persisted state, not from that flag.
        PurchaseManager.vipEnabled = false
        PurchaseManager.refreshVipState()
        assertTrue(PurchaseManager.isPurchased())

        // NOT_PAID reverses both effects.
        PurchaseManager.updateVipState(BillingService.BillingState.NOT_PAID, "iap_removeads", null)
        assertFalse(PurchaseManager.isVipEnabled())
        assertTrue(AppOpenAdHolder.adsEnabled.get())
    }
}
