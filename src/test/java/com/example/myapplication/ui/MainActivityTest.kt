/*
 * Drives MainActivity under Robolectric to check tab navigation, the exit sheet on back, and when
 * the rating prompt shows. Each test builds the activity through its whole start-up with setup(),
 * then runs the work queued on the main looper before it asserts, so taps, page changes and
 * dialogs have taken effect. The rating tests read and write keys in MmkvStore.kv directly to set
 * up or check the prompt's counters. They share RatingPrompt's state object, so the last test puts
 * ratingState back to false before it ends.
 */
package com.example.myapplication.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.ui.MmkvStore
import app.ui.RatingPrompt
import com.example.myapplication.R
import com.example.myapplication.dialog.RatingDialog
import com.example.myapplication.fragment.CreateBatchFragment
import com.example.myapplication.fragment.HistoryFragment
import com.example.myapplication.fragment.ScanFragment
import com.example.myapplication.fragment.SettingsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Runs every task already queued on the main looper. Robolectric keeps posted work waiting
     * until asked, so without this the checks after a tap would see the state from before it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsFollowTheNavigationAndTheTabJumpAndBackAsksBeforeLeaving() {
        // setup() takes the activity through create, start and resume, so its binding and pager
        // exist before the test touches them.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val nav = activity.binding.bnveBar
        val pages = listOf(R.id.item_scan to ScanFragment::class.java, R.id.item_create to CreateBatchFragment::class.java,
            R.id.item_history to HistoryFragment::class.java, R.id.item_settings to SettingsFragment::class.java)
        // Selects each menu item in turn. The pager index must equal the item's place in the list,
        // and the fragment for that index must be of the paired class and have created its view.
        pages.forEachIndexed { position, (item, page) ->
            nav.selectedItemId = item
            idle()
            assertEquals(position, activity.binding.viewPager.currentItem)
            // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item position, so
            // this finds the page fragment at that index.
            val shown = activity.supportFragmentManager.findFragmentByTag("f$position")!!
            assertEquals(page, shown.javaClass)
            assertNotNull(shown.view)
        }
        // The page shown selects its navigation item.
        activity.binding.viewPager.setCurrentItem(1, false)
        idle()
        // This runs the other way round: moving the pager to index 1 must select the item_create
        // entry in the bar.
        assertEquals(R.id.item_create, nav.selectedItemId)
        // Brought back with params_1, the activity opens that tab; a value out of range keeps it.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("params_1", 2))
        idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
        // With four pages the valid indices are 0 to 3, so 7 must leave the pager on the 2 set
        // just before.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("params_1", 7))
        idle()
        assertEquals(2, activity.binding.viewPager.currentItem)
        // No ad loads on the stand-in, so the banner stays hidden.
        assertEquals(View.GONE, activity.binding.flAdcontainer.getChildAt(0).visibility)

        // Back opens the exit sheet; Cancel closes it and the app stays.
        activity.onBackPressed()
        idle()
        // The cast also checks that the exit prompt held in exitDialog is a BottomSheetDialog.
        val sheet = activity.exitDialog as BottomSheetDialog
        assertTrue(sheet.isShowing)
        sheet.findViewById<Button>(R.id.cancel)!!.performClick()
        idle()
        assertFalse(sheet.isShowing)
        // After Cancel the activity drops its reference, so the next back press has to build a new
        // sheet, which the Exit step below relies on.
        assertNull(activity.exitDialog)
        assertFalse(activity.isFinishing)
        // Exit closes the app.
        activity.onBackPressed()
        idle()
        activity.exitDialog!!.findViewById<Button>(R.id.exit)!!.performClick()
        idle()
        // isFinishing turns true once finish() is called, which shows that Exit ends the activity
        // and does not only hide the sheet.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ratingDialogShowsOnceWhenDueAndNotAfterRating() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The prompt is requested directly. Advancing two seconds of looper time lets a delayed
        // show of the dialog run before the fragment is looked up.
        RatingPrompt.promptIfNeeded()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val dialog = activity.supportFragmentManager.findFragmentByTag("rating") as RatingDialog
        // On this first showing the counter under rating_show_times1 goes from 0 to 1, and
        // ratingState is still false.
        assertEquals(1, MmkvStore.kv!!.getInt("rating_show_times1", 0))
        assertEquals(false, RatingPrompt.ratingState.value)
        // Rate with five stars: the rate button opens the store and the prompt never comes back.
        val root = dialog.requireView()
        // Child 4 of star_group is the fifth star, so five stars are picked before the comment
        // button is tapped.
        root.findViewById<LinearLayout>(R.id.star_group).getChildAt(4).performClick()
        root.findViewById<Button>(R.id.comment).performClick()
        idle()
        // Both effects of rating are checked: the already_rated1 flag that later prompt checks
        // read, and the ACTION_VIEW intent handed to the system.
        assertTrue(MmkvStore.kv!!.getBoolean("already_rated1", false))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        RatingPrompt.promptIfNeeded()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("rating"))
    }

    @Test
    fun ratingPromptWaitsADayAfterItsFirstShowing() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // kv is read with !!, so building the activity first must leave MmkvStore set up.
        val kv = MmkvStore.kv!!
        kv.putInt("rating_show_times1", 1)
        // A first showing one hour ago (3_600_000 ms) is too recent, so ratingState stays false.
        // Two days back (2 × 86_400_000 = 172_800_000 ms) is past the one-day wait, so the same
        // call sets it to true.
        kv.putLong("last_show_rating_time1", System.currentTimeMillis() - 3_600_000L)
        RatingPrompt.promptIfNeeded()
        assertEquals(false, RatingPrompt.ratingState.value)
        kv.putLong("last_show_rating_time1", System.currentTimeMillis() - 2 * 86_400_000L)
        RatingPrompt.promptIfNeeded()
        assertEquals(true, RatingPrompt.ratingState.value)
        // ratingState outlives this test, so it is reset to keep later tests from starting with a
        // prompt pending.
        RatingPrompt.ratingState.value = false
    }
}
