/*
 * Robolectric tests for the Settings tab of the main screen: each test builds MainActivity,
 * switches the bottom navigation to Settings and drives the fragment's views. Results are read
 * back from started intents, the shadow vibrator, toasts and the key-value store. The switch test
 * checks scan vibration and closing after create before and after turning off swTone,
 * swSettingsClose and swAutosave, then rebuilds the screen to see that the new states were kept.
 * Purchase tests push a paid state into PurchaseManager, which is why the After hook resets it,
 * and the consume test drives BillingCallback with no screen at all.
 */
package com.example.myapplication.fragment

import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import android.view.View
import android.widget.EditText
import app.billing.PurchaseManager
import app.ui.MmkvStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.example.myapplication.R
import com.example.myapplication.bill.BillingService
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.CreateCodeActivity
import com.example.myapplication.ui.LanguageSettingsActivity
import com.example.myapplication.ui.MainActivity
import com.example.myapplication.ui.RemoveAdsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, so work posted by clicks and tab switches has
     * happened before the test asserts on it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The purchase state lives in a singleton, which outlasts one test. */
    @After
    fun unpaid() {
        PurchaseManager.vipEnabled = false
    }

    /** Starts the main screen and opens its Settings tab, as a user would. */
    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId goes through the same selection handling as a tap, and the
        // fragment switch it queues is run by the idle below.
        main.findViewById<BottomNavigationView>(R.id.bnve_bar).selectedItemId = R.id.item_settings
        idle()
        // nextStartedActivity pops one intent per call, so this loop empties whatever the main
        // screen launched on start; later tap() calls then see only intents their own clicks
        // produced.
        while (shadowOf(main).nextStartedActivity != null) Unit
        // single() fails the test unless the Settings tab created exactly one SettingsFragment.
        return main to main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    /**
     * Clicks the view, idles, and returns the next queued started intent, or null when the click
     * launched nothing; this relies on openSettings having emptied the queue.
     */
    private fun MainActivity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        idle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * Reads the duration the shadow of the default vibrator last recorded: 200 with the tone
     * switch on, and 0 after a reset once it is off.
     */
    private fun vibratedFor(): Long = shadowOf(app.getSystemService(VibratorManager::class.java).defaultVibrator).milliseconds

    /** Creates a text code on the create screen and tells whether the screen closed after it. */
    private fun createClosesScreen(): Boolean {
        // The same extras the create grid sends: the type's enum name and batch id -1.
        val intent = Intent(app, CreateCodeActivity::class.java).putExtra("codeType", MyCodeType.TEXT.name).putExtra("batchId", -1)
        val create = Robolectric.buildActivity(CreateCodeActivity::class.java, intent).setup().get()
        // Polls up to 300 rounds of idle plus a 10 ms sleep, about 3 s, because the form is not
        // yet inside cardView right after setup.
        repeat(300) { if (create.binding.cardView.childCount == 0) { idle(); Thread.sleep(10) } }
        create.findViewById<EditText>(R.id.et_content).setText("settings")
        create.binding.saveButton.performClick()
        // repeat is inline, so the return leaves the method as soon as an intent is queued, giving
        // whether the create screen is finishing; if all rounds pass with no intent, the error
        // below is thrown.
        repeat(300) { if (shadowOf(create).nextStartedActivity == null) { idle(); Thread.sleep(10) } else return create.isFinishing }
        throw AssertionError("no code was created")
    }

    @Test
    fun switchesSurviveARestartAndTheirJobsFollowThem() {
        val (main, settings) = openSettings()
        val scan = main.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
        scan.playScanSound()
        assertEquals(200L, vibratedFor())
        assertTrue(createClosesScreen())
        with(settings.binding) {
            // All three switches start checked, and with them a scan vibrates for 200 ms and a
            // save closes the create screen.
            assertTrue(swTone.isChecked && swSettingsClose.isChecked && swAutosave.isChecked)
            // performClick toggles each switch through its click handling, as a tap would, so the
            // new state is kept past the screen.
            swTone.performClick()
            swSettingsClose.performClick()
            swAutosave.performClick()
        }
        // The first main screen is finished before a second is built, so the second openSettings
        // must read the switch states back rather than reuse the old views.
        main.finish()

        val (main2, settings2) = openSettings()
        with(settings2.binding) {
            assertFalse(swTone.isChecked || swSettingsClose.isChecked || swAutosave.isChecked)
        }
        // Clears the duration recorded in the first half, so the 0 below shows that no vibration
        // happened.
        org.robolectric.shadows.ShadowVibrator.reset()
        main2.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single().playScanSound()
        assertEquals(0L, vibratedFor())
        assertFalse(createClosesScreen())
    }

    @Test
    fun rowsOpenTheirPagesAndRemoveAdsFollowsThePurchase() {
        val (main, settings) = openSettings()
        // The language row shows the default locale's display language, and the version row shows
        // 1.0.
        assertEquals(Locale.getDefault().displayLanguage, settings.binding.tvLanguageValue.text)
        assertEquals("1.0", settings.binding.tvVersionValue.text)
        // Each row launches exactly one intent: language and remove-ads open explicit activities,
        // while privacy and terms open a URI.
        assertEquals(LanguageSettingsActivity::class.java.name, main.tap(R.id.cl_language)!!.component!!.className)
        assertEquals("https://app-policies.example/privacy-policy", main.tap(R.id.cl_privacy)!!.dataString)
        assertEquals("https://app-policies.example/terms-conditions", main.tap(R.id.cl_terms)!!.dataString)
        assertEquals(RemoveAdsActivity::class.java.name, main.tap(R.id.cl_consume_removeads)!!.component!!.className)
        // Without a stored purchase the version row consumes nothing (billing is not even started).
        assertNull(main.tap(R.id.cl_version))

        // Marks the user as paid for the remove-ads product, with a purchase token.
        PurchaseManager.updateVipState(BillingService.BillingState.PAID, PurchaseManager.removeAdsProductId, "token")
        // Once the user is paid, the remove-ads row starts nothing and shows the already_paid
        // toast instead.
        assertNull(main.tap(R.id.cl_consume_removeads))
        assertEquals(app.getString(R.string.already_paid), ShadowToast.getTextOfLatestToast())
        // A freshly opened Settings tab hides the row altogether.
        val (_, vipSettings) = openSettings()
        assertEquals(View.GONE, vipSettings.binding.clConsumeRemoveads.visibility)
    }

    @Test
    fun aConsumedPurchaseEndsVip() {
        PurchaseManager.updateVipState(BillingService.BillingState.PAID, PurchaseManager.removeAdsProductId, "token")
        // A failed consume response leaves VIP on; only an OK response turns it off.
        val failed = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build()
        BillingCallback(app).onConsumeResponse(failed, "token")
        assertTrue(PurchaseManager.isVipEnabled())
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        BillingCallback(app).onConsumeResponse(ok, "token")
        assertFalse(PurchaseManager.isVipEnabled())
        // The stored purchase_token is read with the non-empty default "x", so a missing key
        // cannot pass for the emptied value.
        assertEquals("", MmkvStore.kv!!.getString("purchase_token", "x"))
    }
}
