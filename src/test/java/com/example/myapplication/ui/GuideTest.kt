/*
 * Robolectric tests for the first-run path: the welcome screen, the language screen, the swiped
 * guide pages with their dots, optional native-ad pages, the pay page and the guidance screen,
 * each ending on the main screen. Every activity is opened through open(), which records its
 * controller so tearDown can destroy it. setUp clears the shared ad loaders and connectionHolder
 * and runs PurchaseManager.init again, because these singletons outlive a test. Pay-page tests
 * place a ProductDetails built from JSON in connectionHolder before opening the guide, and read
 * results from started intents, dialogs, toasts and the key-value store.
 */
package com.example.myapplication.ui

import com.example.myapplication.idleMainLooperUntil
import java.time.Duration
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.AppOpenAdHolder
import app.ads.NativeAdLoader
import app.ads.NativeAdRegistry
import app.billing.PayActionEvent
import app.billing.PurchaseManager
import app.ui.MmkvStore
import com.android.billingclient.api.ProductDetails
import com.example.myapplication.R
import com.example.myapplication.fragment.GuideNativeAdFragment
import com.example.myapplication.fragment.PayGuideFragment
import com.example.myapplication.fragment.UserGuideFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Controllers of every activity opened through open(), in the order they were opened, so
     * tearDown can destroy each one.
     */
    private val opened = ArrayList<ActivityController<out Activity>>()

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    /** Screens left open would keep their pay pages subscribed to the next test's events. */
    @After
    fun tearDown() = opened.forEach { it.destroy() }

    @Before
    fun setUp() {
        // Cleared under the registry's monitor, the same lock the ad test holds while adding
        // loaders.
        synchronized(NativeAdRegistry) { NativeAdRegistry.adLoaders.clear() }
        // Empties the product holder before init, so a product set by an earlier test cannot reach
        // this test's pay page.
        PurchaseManager.connectionHolder.value = null
        PurchaseManager.init(app)
    }

    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), 300, condition)

    /**
     * The view of the page at the pager's current position; requireView throws if that page has no
     * view yet, so callers wait for the pager to settle first.
     */
    private fun GuideActivity.page() = fragments[viewPager.currentItem].requireView()

    /**
     * The non-null Intent return type makes Kotlin fail at once if nothing was started.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    private fun openGuide(): GuideActivity =
        open(GuideActivity::class.java).also { guide -> idleUntil { guide.progressHud == null } }

    /** The guide opened and swiped on to its pay page, which has waited for billing. */
    private fun openPayPage(): GuideActivity = openGuide().apply {
        // The pay page is the last fragment, so the pager jumps there directly; the wait then
        // covers both progressHud clearing and that page's view existing.
        viewPager.currentItem = fragments.size - 1
        idleUntil { progressHud == null && (fragments.last() as PayGuideFragment).view != null }
    }

    private fun pay(guide: GuideActivity) = (guide.fragments.last() as PayGuideFragment).binding

    /** The remove-ads product as Play would give it; only this test's own call puts it in place. */
    private fun product(): ProductDetails = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
        .apply { isAccessible = true }
        .newInstance("""{"productId":"iap_removeads","type":"inapp","title":"Remove ads","name":"Remove ads","description":"",""" +
            """"oneTimePurchaseOfferDetails":{"priceAmountMicros":1990000,"priceCurrencyCode":"USD","formattedPrice":"$1.99"}}""")

    @Test
    fun firstRunGoesFromLanguageThroughTheGuideToTheMainScreenOnce() {
        val language = open(LanguageActivity::class.java)
        // Runs 1800 ms of posted delays on the language screen before next is tapped.
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS)
        language.binding.tvNext.performClick()
        val guide = open(GuideActivity::class.java, language.started())
        idleUntil { guide.progressHud == null }
        val lit = app.getColor(R.color.color_primary)
        // On each of the three guide pages, only the dot at the page's position has the
        // color_primary tint; pages 0 and 1 advance through tv_next, and page 2 shows tv_start
        // instead.
        for (position in 0..2) {
            val page = guide.page()
            assertEquals(position, (guide.fragments[guide.viewPager.currentItem] as UserGuideFragment).position)
            listOf(R.id.dot_0, R.id.dot_1, R.id.dot_2).forEachIndexed { dot, id ->
                assertEquals(dot == position, page.findViewById<View>(id).backgroundTintList!!.defaultColor == lit)
            }
            if (position < 2) page.findViewById<View>(R.id.tv_next).performClick()
            else assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_start).visibility)
            // A scroll state of 0 means the pager is idle, so the next loop reads the page it
            // settled on.
            idleUntil { guide.viewPager.scrollState == 0 }
        }
        // The user swipes on from the last guide page to the pay page. Without Play the price can't
        // be had: the failure sheet's OK leaves the guide, and the user stays free.
        guide.viewPager.currentItem = 3
        // With connectionHolder empty, the pay page's failure comes as a BottomSheetDialog, which
        // may appear only after several looper rounds.
        idleUntil { ShadowDialog.getShownDialogs().any { it is BottomSheetDialog } }
        val sheet = ShadowDialog.getShownDialogs().first { it is BottomSheetDialog }
        assertEquals(app.getString(R.string.acquire_pay_failiure), sheet.findViewById<TextView>(R.id.tv_title).text)
        sheet.findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { guide.isFinishing }
        assertEquals(MainActivity::class.java.name, guide.started().component!!.className)
        assertFalse(PurchaseManager.isVipEnabled())
        // Leaving the guide stores GUIDE_SHOW as true and a positive first_active value.
        assertTrue(MmkvStore.getBoolean("GUIDE_SHOW", false))
        assertTrue(MmkvStore.kv!!.getLong("first_active", 0L) > 0L)

        // The next start goes to the main screen.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Follows the launch chain from the splash screen: each round runs 10 s of looper time and
        // builds whatever the current activity started, stopping at the first activity that starts
        // nothing, which must be MainActivity.
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        assertEquals(MainActivity::class.java, activity.javaClass)
    }

    @Test
    fun theFreeChoiceShowsContinueAndLeadsToTheMainScreen() {
        PurchaseManager.connectionHolder.value = product()
        val guide = openPayPage()
        val binding = pay(guide)
        // With the product in place, both texts show its formatted price; 1990000 micros divided
        // by 1,000,000 is 1.99.
        assertEquals("One-time payment: $1.99", binding.quaternaryView.text)
        assertEquals("Pay $1.99 once", binding.actionButton.text)
        // Choosing the free option turns the action into continue, and checkableIds shows the
        // ads-included text.
        binding.secondaryView.pressAndToggle()
        assertEquals(app.getString(R.string.btn_continue), binding.actionButton.text)
        assertEquals(app.getString(R.string.version_contains_ad), binding.checkableIds.text)
        binding.primaryView.performClick()
        idleUntil { guide.isFinishing }
        assertEquals(MainActivity::class.java.name, guide.started().component!!.className)
    }

    @Test
    fun aPurchaseWithoutPlayFailsAndAPaymentDoneLeadsOn() {
        PurchaseManager.connectionHolder.value = product()
        val guide = openPayPage()
        // Buying with no billing connection ends in the toast_pay_failure toast while the guide
        // stays open.
        pay(guide).primaryView.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.toast_pay_failure), ShadowToast.getTextOfLatestToast())
        assertFalse(guide.isFinishing)

        // A PayActionEvent for iap_removeads with 0, posted on the default bus, reaches the open
        // pay page, which shows an AlertDialog whose positive button leads on to the main screen.
        EventBus.getDefault().post(PayActionEvent("iap_removeads", 0))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { guide.isFinishing }
        assertEquals(MainActivity::class.java.name, guide.started().component!!.className)
    }

    @Test
    fun loadedNativeAdsGetTheirOwnPagesAfterTheFirstAndBeforeTheLast() {
        // adsEnabled is shared state, so it is switched back off in the finally block even if an
        // assertion fails.
        AppOpenAdHolder.adsEnabled.set(true)
        // A NativeAd with fixed texts, whose destroy does nothing.
        val ad = object : NativeAd() {
            override val headline = "Headline"
            override val body = "Body"
            override val callToAction = "Install"
            override fun destroy() {}
        }
        synchronized(NativeAdRegistry) {
            // Two loaders already completed with the ad are registered, so the guide finds them
            // ready when it builds its pages.
            repeat(2) { NativeAdRegistry.adLoaders.add(NativeAdLoader(app, "unit").apply { nativeAd = ad; adFuture.complete(ad) }) }
        }
        try {
            val guide = openGuide()
            // With two loaded ads there are six pages, with ads at positions 1 and 4: after the
            // first guide page and before the last, the pay page.
            assertEquals(listOf(0, 1, 0, 0, 1, 0), guide.fragments.map { if (it is GuideNativeAdFragment) 1 else 0 })
            guide.viewPager.currentItem = 1
            idleUntil { guide.viewPager.scrollState == 0 && guide.fragments[1].view != null }
            assertEquals("Headline", guide.page().findViewById<TextView>(R.id.ad_headline).text)
            // tv_next on the ad page moves the pager on to position 2.
            guide.page().findViewById<View>(R.id.tv_next).performClick()
            idleUntil { guide.viewPager.currentItem == 2 }
        } finally {
            AppOpenAdHolder.adsEnabled.set(false)
        }
    }

    @Test
    fun welcomeLinksOpenTheirPagesAndStartPlaysOnToTheLanguageScreen() {
        val welcome = open(GuideStartActivity::class.java)
        welcome.binding.tvPrivacy.performClick()
        assertEquals("https://docs.example/privacy-policy", welcome.started().dataString)
        welcome.binding.tvTerms.performClick()
        assertEquals("https://docs.example/terms-conditions", welcome.started().dataString)
        welcome.binding.tvStart.performClick()
        // Start disables itself at once; the screen finishes and opens the language screen only
        // after the looper runs.
        assertFalse(welcome.binding.tvStart.isEnabled)
        idleUntil { welcome.isFinishing }
        assertEquals(LanguageActivity::class.java.name, welcome.started().component!!.className)
    }

    @Test
    fun guidanceNextWaitsASecondBetweenPagesAndEndsOnTheMainScreen() {
        val guidance = open(UserGuidanceActivity::class.java)
        val binding = guidance.binding
        // Each next click moves the pager one page and disables next, and 1000 ms of looper time
        // enables it again.
        for (page in 1..2) {
            binding.tvNext.performClick()
            assertEquals(page, binding.guidance.currentItem)
            assertFalse(binding.tvNext.isEnabled)
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS)
            assertTrue(binding.tvNext.isEnabled)
        }
        // On the last page, dot2 carries the bg_blue tint.
        assertEquals(app.getColor(R.color.bg_blue), binding.dot2.backgroundTintList!!.defaultColor)
        // The third click finishes without any idling, opens MainActivity and stores GUIDE_SHOW as
        // true.
        binding.tvNext.performClick()
        assertTrue(guidance.isFinishing)
        assertEquals(MainActivity::class.java.name, guidance.started().component!!.className)
        assertTrue(MmkvStore.getBoolean("GUIDE_SHOW", false))
    }

    /**
     * Sets the pressed flag around toggle(), so the change looks like a touch to any
     * checked-change listener that reads isPressed.
     */
    private fun CompoundButton.pressAndToggle() {
        isPressed = true
        toggle()
        isPressed = false
    }
}
