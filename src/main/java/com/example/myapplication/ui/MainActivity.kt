/*
 * Hosts the app's four main tabs (scan, create, history, settings) in a ViewPager2 driven by a
 * bottom navigation bar. It also adds a banner ad, preloads an interstitial and offers an exit
 * sheet with a native ad. Tapping a nav item jumps the pager to the matching position, and
 * onNewIntent picks a tab by setting the selected nav item, which runs the same listener. A back
 * press builds a fresh exit sheet: Exit cancels it and runs the default back handling, while
 * Cancel and onPause only cancel it. exitDialog is the state shared between these paths.
 */
package com.example.myapplication.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.MainPageChangeCallback
import androidx.viewpager2.widget.ViewPager2
import ads.AdEventListener
import app.ads.InterstitialAdCache
import app.ads.NativeAdLoader
import app.callbacks.AdCloseCallback
import app.ui.RatingPrompt
import com.example.myapplication.databinding.ActivityMainBinding
import com.example.myapplication.R
import com.example.myapplication.ad.nativead.NativeAdContainer
import com.example.myapplication.fragment.CreateBatchFragment
import com.example.myapplication.fragment.HistoryFragment
import com.example.myapplication.fragment.ScanFragment
import com.example.myapplication.fragment.SettingsFragment
import com.example.myapplication.fragment.TabPagerAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationBarView
import views.ViewFinder

class MainActivity : AppCompatActivity() {

    // ----------------------------
    // MAIN SCREEN + NAV
    // ----------------------------
    var pagerAdapter: TabPagerAdapter? = null
    /**
     * Holds the tab fragments in nav order. Their positions must stay in step with the position
     * numbers used by the nav listener and onNewIntent.
     */
    val fragments = ArrayList<Fragment>()

    /**
     * Assigned in onCreate. onNewIntent and onBackPressed read it, so they depend on onCreate
     * having run first.
     */
    lateinit var binding: ActivityMainBinding

    // ----------------------------
    // EXIT DIALOG
    // ----------------------------
    var exitDialog: BottomSheetDialog? = null


    // ------------------------------------------------
    // LIFECYCLE: ON CREATE
    // ------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Bind the views; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val bnveBar = ViewFinder.findChildViewById(R.id.bnve_bar, view) as BottomNavigationView? ?: missingView(R.id.bnve_bar)
        val contentLayout = ViewFinder.findChildViewById(R.id.content_layout, view) as FrameLayout? ?: missingView(R.id.content_layout)
        val flAdcontainer = ViewFinder.findChildViewById(R.id.fl_adcontainer, view) as FrameLayout? ?: missingView(R.id.fl_adcontainer)
        val viewPager = ViewFinder.findChildViewById(R.id.view_pager, view) as ViewPager2? ?: missingView(R.id.view_pager)
        binding = ActivityMainBinding(view as ConstraintLayout, bnveBar, contentLayout, flAdcontainer, viewPager)
        setContentView(binding.root)
        // always show the item labels
        binding.bnveBar.labelVisibilityMode =
            NavigationBarView.LABEL_VISIBILITY_LABELED

        // Listener
        binding.bnveBar.setOnNavigationItemSelectedListener { item ->
            val newPosition = when (item.itemId) {
                // The numbers here are pager positions matching the order in which fragments are
                // added below. An unknown item id falls back to the scan tab (0).
                R.id.item_scan -> 0
                R.id.item_create -> 1
                R.id.item_history -> 2
                R.id.item_settings -> 3
                else -> 0
            }
            // Passing false switches pages without the smooth-scroll animation. Returning true
            // lets the bar mark the tapped item as selected.
            binding.viewPager.setCurrentItem(newPosition, false)
            true
        }
        // ----------------- FRAGMENTS -----------------
        fragments.clear()
        fragments.add(ScanFragment())
        fragments.add(CreateBatchFragment())
        fragments.add(HistoryFragment())
        fragments.add(SettingsFragment())

        // ----------------- INIT ADAPTER -----------------
        pagerAdapter = TabPagerAdapter(this, this)
        binding.viewPager.adapter = pagerAdapter
        // All four tabs stay alive: Scan and Create take a batch up again through EventBus ("add more").
        binding.viewPager.offscreenPageLimit = 3

        // ----------------- PAGE CHANGE CALLBACK -----------------
        binding.viewPager.registerOnPageChangeCallback(MainPageChangeCallback(this))

        // The observation is tied to this activity's lifecycle.
        RatingPrompt.ratingState.observe(this, ObserverFunctionAdapter(AdCloseCallback(this, 5)))

        // The banner is built only if the container is still empty. After a fresh inflate it is,
        // so each onCreate adds one AdView.
        if (binding.flAdcontainer.childCount == 0) {
            // Load the banner automatically inside Activity
            // Create a new AdView instance
            // Set the banner ad unit ID
            // Set anchored adaptive size
            val adContainerView = AdView(this)
            adContainerView.adUnitId = "ca-app-pub-0000000000000000/0000000002"
            // The anchored adaptive size is computed for a width of 360 dp in the current
            // orientation.
            adContainerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,360))
            binding.flAdcontainer.removeView(adContainerView)
            binding.flAdcontainer.addView(adContainerView)
            // Build a banner ad request
            val adRequest = AdRequest.Builder().build()

            //  Listen for banner ad events
            adContainerView.setAdListener(AdEventListener(adContainerView))

            //  Load the banner ad request
            adContainerView.loadAd(adRequest)
        }

        // ----------------- PRELOAD AD -----------------
        InterstitialAdCache.preloadAd(applicationContext, InterstitialAdCache.defaultAdUnitId)

    }


    // ------------------------------------------------
    // ON NEW INTENT (NAVIGATE TO TAB)
    // ------------------------------------------------
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reads the requested tab from the "params_1" extra, with -1 when the extra is absent.
        val navTarget = intent?.getIntExtra("params_1", -1)

        // Only 0 to 3 count as tabs; anything else becomes null, and the intent then changes
        // nothing.
        val target = when{
            navTarget == 0 -> 0
            navTarget == 1 -> 1
            navTarget == 2 -> 2
            navTarget == 3 -> 3
            else -> null
        }

        if (target != null) {
            // Example: an extra of 2 selects item_history. Setting selectedItemId runs the nav
            // listener above, which moves the pager to position 2, so bar and pager stay in sync.
            binding.bnveBar.selectedItemId = when (target) {
                0 -> R.id.item_scan
                1 -> R.id.item_create
                2 -> R.id.item_history
                3 -> R.id.item_settings
                else -> 0
            }
        }
    }

    /**
     * The default back action is not run here; it only happens when the user picks Exit. Each
     * press inflates a new sheet and overwrites exitDialog.
     */
    override fun onBackPressed() {
        // Inflate dialog layout
        val dialogView = layoutInflater.inflate(R.layout.dialog_exit_app, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(id)))
        val nativeAdContainer = ViewFinder.findChildViewById(R.id.ad_container, dialogView) as NativeAdContainer? ?: missingView(R.id.ad_container)
        val btnCancel = ViewFinder.findChildViewById(R.id.cancel, dialogView) as Button? ?: missingView(R.id.cancel)
        val btnExit = ViewFinder.findChildViewById(R.id.exit, dialogView) as Button? ?: missingView(R.id.exit)
        ViewFinder.findChildViewById(R.id.title, dialogView) as TextView? ?: missingView(R.id.title)

        // Loads a native ad into the sheet's ad container. It is started only after the sheet is
        // shown.
        val slot = NativeAdLoader(
            applicationContext,
            "ca-app-pub-0000000000000000/0000000001",
            nativeAdContainer
        )


        exitDialog = BottomSheetDialog(this).apply {
            setContentView(dialogView)
            // Every cancel goes through ExitSheetCancelListener with the ad loader, whether it
            // comes from the Cancel button, back, a touch outside or onPause.
            setOnCancelListener(ExitSheetCancelListener(slot, this@MainActivity))
        }


        btnExit.setOnClickListener {
            dismissExitDialogAndBack()
        }

        btnCancel.setOnClickListener {
            exitDialog?.cancel()
        }
        exitDialog?.show()
        slot.start()
    }

    /**
     * The sheet is cancelled before the default back handling runs, so it does not outlive the
     * back action.
     */
    fun dismissExitDialogAndBack() {
        exitDialog?.cancel()
        superOnBackPressed()
    }

    // Helper to call super.onBackPressed() from lambda
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    // ------------------------------------------------
    // ON PAUSE — CLOSE DIALOG IF APP GOES BACKGROUND
    // ------------------------------------------------
    override fun onPause() {
        super.onPause()
        // Leaving the foreground cancels any open exit sheet, which also runs its cancel listener.
        // If no sheet was ever built, nothing happens.
        exitDialog?.cancel()
    }
}
