/*
 * Checks the return path of the app-open ad and the VIP shutdown of ads against the real
 * MyApplication. Ad and VIP state is process-wide, so each test first sets the flags it depends
 * on. The VIP test restores NOT_PAID in a finally block so that later tests see ads turned on.
 */
package com.example.myapplication

import android.view.View
import app.ads.AppOpenAdHolder
import app.ads.InterstitialAdCache
import app.billing.PurchaseManager
import com.example.myapplication.ad.NuiOpenAdActivity
import com.example.myapplication.bill.BillingService
import com.example.myapplication.ui.MainActivity
import com.example.myapplication.ui.SplashActivity
import org.robolectric.RuntimeEnvironment
import config.EuCountries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app-open ad on a return to the app, and the VIP state that turns ads off. */
@RunWith(RobolectricTestRunner::class)
class AppReturnTest {

    @Test
    fun returningToTheAppOpensTheAppOpenAdScreenOutsideItsCooldown() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        AppOpenAdHolder.adsEnabled.set(true)
        AppOpenAdHolder.initialized.set(false)
        AppOpenAdHolder.lastShownTime = 0L
        EuCountries.init(app)
        val main = shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Drains whatever MainActivity started during setup, so the next read sees only what the
        // return starts.
        main.nextStartedActivity
        // The process lifecycle reports each return to the foreground (ON_START) to the app.
        app.onMoveToForeground()
        assertEquals(NuiOpenAdActivity::class.java.name, main.nextStartedActivity.component!!.className)
        // Within a minute of a shown ad the return opens nothing, and the cooldown is spent.
        AppOpenAdHolder.markShownNow()
        app.onMoveToForeground()
        assertNull(main.nextStartedActivity)
        assertEquals(0L, AppOpenAdHolder.lastShownTime)
        // Nothing opens over the splash screen.
        val splash = shadowOf(Robolectric.buildActivity(SplashActivity::class.java).create().get())
        app.onMoveToForeground()
        assertNull(splash.nextStartedActivity)
    }

    @Test
    fun vipHidesTheBannerAndSkipsAdLoads() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The test's own call drives the code's purchase-result path; nothing else can make a VIP.
        PurchaseManager.updateVipState(BillingService.BillingState.PAID, PurchaseManager.removeAdsProductId, "token")
        try {
            assertFalse(AppOpenAdHolder.adsEnabled.get())
            // Ad state is process-wide: start from no load under way, as a fresh process does.
            InterstitialAdCache.loadingAds.clear()
            AppOpenAdHolder.instance = null
            AppOpenAdHolder.initialized.set(true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The banner slot's first child is hidden once VIP is on.
            assertEquals(View.GONE, main.binding.flAdcontainer.getChildAt(0).visibility)
            // VIP starts neither an interstitial preload nor an app-open load.
            assertFalse(InterstitialAdCache.loadingAds.containsKey(InterstitialAdCache.defaultAdUnitId))
            assertFalse(AppOpenAdHolder.getInstance().isLoading)
        } finally {
            PurchaseManager.updateVipState(BillingService.BillingState.NOT_PAID, PurchaseManager.removeAdsProductId, null)
        }
    }
}
