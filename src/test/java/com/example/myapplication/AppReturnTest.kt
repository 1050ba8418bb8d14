package com.example.myapplication

import android.os.Looper
import android.view.View
import androidx.startup.InitializationProvider
import app.ads.AppOpenAdHolder
import app.ads.InterstitialAdCache
import app.billing.PurchaseManager
import com.example.myapplication.ad.NuiOpenAdActivity
import com.example.myapplication.bill.BillingService
import com.example.myapplication.ui.MainActivity
import config.EuCountries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app-open ad on a return to the app, and the VIP state that turns ads off. */
@RunWith(RobolectricTestRunner::class)
class AppReturnTest {

    private fun leaveAndReturn(controller: org.robolectric.android.controller.ActivityController<MainActivity>) {
        controller.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun returningToTheAppOpensTheAppOpenAdScreenOutsideItsCooldown() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        AppOpenAdHolder.adsEnabled.set(true)
        AppOpenAdHolder.initialized.set(false)
        AppOpenAdHolder.lastShownTime = 0L
        EuCountries.init(app)
        // On a device the system creates the manifest's start-up provider before the app starts;
        // Robolectric's one finds no application context yet and defers, so create it here.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.myapplication.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = shadowOf(controller.get())
        main.nextStartedActivity
        leaveAndReturn(controller)
        assertEquals(NuiOpenAdActivity::class.java.name, main.nextStartedActivity.component!!.className)
        // Within a minute of a shown ad the return opens nothing, and the cooldown is spent.
        AppOpenAdHolder.markShownNow()
        leaveAndReturn(controller)
        assertNull(main.nextStartedActivity)
        assertEquals(0L, AppOpenAdHolder.lastShownTime)
    }

    @Test
    fun vipHidesTheBannerAndSkipsAdLoads() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The test's own call drives the code's purchase-result path; nothing else can make a VIP.
        PurchaseManager.updateVipState(BillingService.BillingState.PAID, PurchaseManager.removeAdsProductId, "token")
        try {
            assertFalse(AppOpenAdHolder.adsEnabled.get())
            AppOpenAdHolder.initialized.set(true)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(View.GONE, main.binding.flAdcontainer.getChildAt(0).visibility)
            assertFalse(InterstitialAdCache.loadingAds.containsKey(InterstitialAdCache.defaultAdUnitId))
            assertFalse(AppOpenAdHolder.getInstance().isLoading)
        } finally {
            PurchaseManager.updateVipState(BillingService.BillingState.NOT_PAID, PurchaseManager.removeAdsProductId, null)
        }
    }
}
