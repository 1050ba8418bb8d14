/*
 * Runs the pager of onboarding pages and routes every way out to the main screen. onCreate shows a
 * loading view and fills in pages on the IO dispatcher. nextPage steps forward, and
 * showInPreparation and selfNonBlocking hand off to ShowPreAdCoroutine and GuideInvoker. proceed
 * is the last step: it records the guide as seen and starts MainActivity.
 */
package com.example.myapplication.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.AppUtils
import app.ui.MmkvStore
import com.example.myapplication.R
import com.example.myapplication.fragment.PayGuideFragment
import com.example.myapplication.fragment.TabPagerAdapter
import com.example.myapplication.fragment.UserGuideFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The first-run guide: three guide pages and the pay page in a pager; native-ad pages are inserted
 * once the splash's ads are in (GuideLoadAdsCoroutine). Leaving it goes through the pre-ad step
 * (ShowPreAdCoroutine) to the main screen.
 */
class GuideActivity : BaseActivity() {

    /**
     * The guide pages get positions 0, 1 and 2 in their arguments, and the pay page comes fourth,
     * at index 3.
     */
    val fragments: MutableList<Fragment> = (0..2).mapTo(ArrayList<Fragment>()) {
        UserGuideFragment().apply { arguments = bundleOf("position" to it) }
    }.apply { add(PayGuideFragment()) }

    val pageAdapter = TabPagerAdapter(this, this)

    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        viewPager = findViewById(R.id.vp_guide)
        viewPager.adapter = pageAdapter
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { guideLoadAdsCoroutine() }
    }

    fun nextPage() {
        // ViewPager2 clamps the index to the last page, so calling this on the final page leaves
        // the pager where it is.
        viewPager.currentItem += 1
    }

    /** Leaves the guide: the interstitial, if one is ready, then the main screen. */
    fun showInPreparation() {
        showLoading()
        lifecycleScope.launch { ShowPreAdCoroutine(this@GuideActivity)(this) }
    }

    /** After the "payment done" dialog: straight on to the main screen, posted past the dialog. */
    fun selfNonBlocking() {
        // Posting to the pager runs the call after the current message, such as the dialog's
        // click, has finished. The 0 here and the 1 on Exit pick which GuideInvoker action runs.
        viewPager.post { GuideInvoker(this, 0).invoke() }
    }

    /** Like the guidance screen's end: the guide is marked as shown, then the main screen opens. */
    fun proceed() {
        // Only the first completion writes the flag and the first_active time, so later runs keep
        // the original timestamp.
        if (!MmkvStore.getBoolean("GUIDE_SHOW", false)) {
            MmkvStore.putBoolean("GUIDE_SHOW", true)
            MmkvStore.putLong("first_active", System.currentTimeMillis())
        }
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also finishes the activities below this one in the task, so Back from the
        // main screen does not come back here.
        finishAffinity()
    }

    /** Back asks first, as on the language screen; only Exit leaves. */
    override fun onBackPressed() {
        // Continue runs an empty action, so the guide stays as it is.
        AppUtils.showConfirmDialog(this, R.string.exit_app_title, R.string.btn_continue, {}, R.string.exit) {
            GuideInvoker(this, 1).invoke()
        }
    }

    companion object {
        /** The default back handling, past this screen's own onBackPressed. */
        @JvmStatic
        fun goBack(activity: GuideActivity): Any = activity.onBackPressedDispatcher.onBackPressed()
    }
}
