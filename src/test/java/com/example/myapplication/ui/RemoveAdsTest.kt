/*
 * Checks the remove-ads purchase screen without Google Play. The price query fails and shows a
 * failure sheet, a purchase attempt ends unpaid, and an acknowledged purchase fed in by hand shows
 * the paid dialog and turns ads off. setUp repeats the start-up work itself: it initialises MMKV,
 * the store and PurchaseManager before building RemoveAdsActivity. tearDown destroys the activity
 * and sets the state back to NOT_PAID, so one test's purchase does not carry into the next.
 * Waiting is done by polling the main looper, or by a single idle where one round of posted work
 * is enough.
 */
package com.example.myapplication.ui

import com.example.myapplication.idleMainLooperUntil
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.AppOpenAdHolder
import app.billing.AcknowledgeCallback
import app.billing.PurchaseManager
import app.ui.MmkvStore
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.myapplication.R
import com.example.myapplication.bill.BillingService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A plain Application replaces the app's own Application class, so setUp performs the start-up
 * steps by hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveAdsTest {
    private lateinit var controller: ActivityController<RemoveAdsActivity>

    /** What the splash screen does at start: the store, then the billing client (no Play here). */
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // MMKV is initialised before defaultMMKV is asked for, and MmkvStore.kv is set before
        // PurchaseManager and the activity are created.
        MMKV.initialize(context, context.filesDir.path, null, null)
        MmkvStore.kv = MMKV.defaultMMKV()
        PurchaseManager.init(context)
        PurchaseManager.refreshVipState()
        controller = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        // PurchaseManager's state outlives the test, so the paid state from the acknowledge test
        // is undone here.
        PurchaseManager.updateVipState(BillingService.BillingState.NOT_PAID, "iap_removeads", null)
    }

    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(null, 300, condition)

    /** Waits for the price load to end; without Play it ends in the failure sheet. */
    private fun failureSheet(): BottomSheetDialog {
        // The price load is over once the latest dialog is a bottom sheet.
        idleUntil { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    fun withoutPlayThePriceFailsAndAPurchaseEndsUnpaid() {
        val activity = controller.get()
        val sheet = failureSheet()
        assertEquals(
            activity.getString(R.string.acquire_pay_failiure),
            sheet.findViewById<TextView>(R.id.tv_title)!!.text.toString()
        )
        // No price arrived, so the price text keeps its initial string.
        assertEquals(activity.getString(R.string.feature_one_time_payment_init), activity.binding.tvPrice.text.toString())

        activity.binding.clPurchase.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.toast_pay_failure), ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseManager.isPurchased())
        // A failed payment leaves the screen open; only the sheet's OK closes it.
        assertFalse(activity.isFinishing)

        sheet.findViewById<TextView>(R.id.tv_ok)!!.performClick()
        // No idle is needed: the OK click finishes the activity right away.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun acknowledgedPurchaseShowsPaidDialogAndLaterTapsSayAlreadyPaid() {
        val activity = controller.get()
        failureSheet()
        // Purchase parses this JSON for the product id, state and token; "s" is the signature
        // argument.
        val purchase = Purchase("""{"productId":"iap_removeads","purchaseState":0,"purchaseToken":"t"}""", "s")
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        // Calling the callback with an OK result plays the billing client's reply to an
        // acknowledge request, with no billing client involved.
        AcknowledgeCallback(purchase, "iap_removeads").onAcknowledgePurchaseResponse(ok)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.message_pay_done), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Once the paid dialog shows, ads are also switched off in AppOpenAdHolder.
        assertFalse(AppOpenAdHolder.adsEnabled.get())

        // The dialog hands its button click to the listener through a main-looper message.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // After paying, a tap on the purchase area only shows already_paid, and the toast is there
        // with no idle.
        activity.binding.clPurchase.performClick()
        assertEquals(activity.getString(R.string.already_paid), ShadowToast.getTextOfLatestToast())
    }
}
