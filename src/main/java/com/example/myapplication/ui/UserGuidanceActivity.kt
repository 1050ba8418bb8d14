package com.example.myapplication.ui

import adapters.GuidePagerAdapter
import adloader.AdLoader
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R
import com.example.myapplication.databinding.ActivityUserGuidanceBinding
import com.gyf.immersionbar.ImmersionBar
import common.AdTimer
import prefs.PrefsHelper
import runnables.DelayedRunnable

class UserGuidanceActivity : AppCompatActivity() {

    lateinit var binding: ActivityUserGuidanceBinding

    var adLoader: AdLoader? = null

    val pageChangeListener = GuidePageChangeCallback(this)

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

        binding.tvNext.setOnClickListener {
            advanceOrFinish()
        }

        val container = binding.adContainer
        adLoader = AdLoader(this, "YOUR_NATIVE_AD_UNIT_ID", container)
    }

    // On the last guide page the guide is marked as shown and the main screen opens.
    fun advanceOrFinish() {
        // Index 2 is taken as the last page; any other index moves forward by one page.
        if (binding.guidance.currentItem == 2) {

            AdTimer.resetCooldown()

            // The flag and the first_active time are written only the first time, so later passes
            // through the guide keep the original time.
            if (!PrefsHelper.getBoolean("GUIDE_SHOW", false)) {
                PrefsHelper.putBoolean("GUIDE_SHOW", true)
                PrefsHelper.putLong("first_active", System.currentTimeMillis())
            }

            startActivity(Intent(this, MainActivity::class.java))
            // finishAffinity also closes the activities below this one in the task, so Back from
            // the main screen cannot return to the guide.
            finishAffinity()
        } else {
            binding.guidance.currentItem += 1
            binding.guidance.postDelayed(DelayedRunnable(this, 17), 1000L)
        }
    }

    override fun onDestroy() {
        // The callback holds this activity, so it is removed before teardown.
        binding.guidance.unregisterOnPageChangeCallback(pageChangeListener)

        adLoader?.destroy()

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adLoader?.verifyAdRetention()
    }

    override fun onResume() {
        super.onResume()
        adLoader?.onResume()
    }
}
