/*
 * Runs the first-launch guide as a pager that the Next button moves forward, where index 2 counts
 * as the last page and leaving it records the guide as shown and opens the main screen. A native
 * ad loader follows the activity lifecycle: it is created in onCreate, started on resume, checked
 * for expiry on pause and destroyed on destroy.
 */
package com.example.myapplication.ui

import adapter.GuidePagerAdapter
import app.ads.InterstitialAdCache
import app.ads.NativeAdLoader
import app.dialog.TaskRunnable
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R
import com.example.myapplication.databinding.ActivityUserGuidanceBinding
import com.example.myapplication.fragment.ActionClickListener
import com.gyf.immersionbar.ImmersionBar
import app.ui.MmkvStore as PrefsHelper

class UserGuidanceActivity : AppCompatActivity() {

    lateinit var binding: ActivityUserGuidanceBinding

    var adLoader: NativeAdLoader? = null

    /**
     * Kept in a field so onDestroy unregisters the same callback object that onCreate registered.
     */
    val pageChangeListener = OnboardingPageListener(this)

    companion object {
        const val FIRST_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .navigationBarColor(R.color.black)
            .init()

        binding = ActivityUserGuidanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.guidance.adapter = GuidePagerAdapter(this, 1)

        binding.guidance.registerOnPageChangeCallback(pageChangeListener)

        binding.tvNext.setOnClickListener(ActionClickListener(this, 6))

        val container = binding.adContainer
        // Created only after the layout is inflated, since it needs the ad container view.
        adLoader = NativeAdLoader(this, "YOUR_NATIVE_AD_UNIT_ID", container)
    }

    // On the last guide page the guide is marked as shown and the main screen opens.
    fun advanceOrFinish() {
        // From index 0, two calls advance to 2 and the third leaves the guide.
        if (binding.guidance.currentItem == 2) {

            InterstitialAdCache.lastShownTime = SystemClock.elapsedRealtime()

            // This method writes first_active only while GUIDE_SHOW is still false, so a repeat
            // run keeps the first time.
            if (!PrefsHelper.getBoolean("GUIDE_SHOW", false)) {
                PrefsHelper.putBoolean("GUIDE_SHOW", true)
                PrefsHelper.putLong("first_active", System.currentTimeMillis())
            }

            startActivity(Intent(this, MainActivity::class.java))
            // finishAffinity also closes the activities below this one in the task, so Back from
            // the main screen does not return here.
            finishAffinity()
        } else {
            binding.guidance.currentItem += 1
            // Schedules a task on the pager view one second after each advance.
            binding.guidance.postDelayed(TaskRunnable(this, 17), 1000L)
        }
    }

    override fun onDestroy() {
        binding.guidance.unregisterOnPageChangeCallback(pageChangeListener)

        adLoader?.destroy()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adLoader?.checkExpiry()
    }

    override fun onResume() {
        super.onResume()
        adLoader?.start()
    }
}
