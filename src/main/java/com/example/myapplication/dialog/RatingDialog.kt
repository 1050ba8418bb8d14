package com.example.myapplication.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.forEachIndexed
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.example.myapplication.R
import common.AppUtils
import config.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.Bits
import util.Bits.childAt
import app.camera.ZoomController

/**
 * Five-star rating dialog. currentRating stays 0 until a star is tapped, then holds 1 to the
 * number of stars.
 */
class RatingDialog : BaseDialog(R.layout.dialog_rating) {
    var currentRating = 0
    public var binding: ZoomController? = null
    /**
     * Padding on an idle star. A star with zero padding draws larger, which is how the sweep and a
     * press highlight it.
     */
    val starPadding = Bits.dp(5f)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the held views are not kept past onDestroyView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        // Width is the real screen width minus this gap on both sides. For example, 1080px at
        // density 3 gives 1080 - 2 * 105 = 870px.
        val hGap = Bits.dp(35f)
        dialog?.window?.setLayout(
            ((AppUtils.appContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { windowManager ->
                Point().also { windowManager.defaultDisplay.getRealSize(it) }.x
            } ?: ViewGroup.LayoutParams.MATCH_PARENT) - hGap * 2,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initView() {
        val root = requireView()
        // Tracks the id being looked up, so the exception at the end names the first view that was
        // not found.
        var missingId = R.id.best_review
        if ((AppUtils.findChildView(missingId, root) as TextView?) != null) {
            missingId = R.id.close
            val close = AppUtils.findChildView(missingId, root) as ImageFilterView?
            if (close != null) {
                missingId = R.id.comment
                val comment = AppUtils.findChildView(missingId, root) as Button?
                if (comment != null) {
                    missingId = R.id.image
                    if ((AppUtils.findChildView(missingId, root) as ImageView?) != null) {
                        missingId = R.id.message
                        val message = AppUtils.findChildView(missingId, root) as TextView?
                        if (message != null) {
                            missingId = R.id.star_group
                            val starGroup = AppUtils.findChildView(missingId, root) as LinearLayout?
                            if (starGroup != null) {
                                binding = ZoomController(close, comment, message, starGroup)
                                // Back and outside taps do not dismiss; only the close button or
                                // the rate button do.
                                setCancelable(false)
                                // The rate button stays disabled until a star is tapped.
                                binding!!.cropRegion.let {
                                    it.isEnabled = false
                                    it.setText(R.string.rate)
                                }
                                binding!!.callback.setText(R.string.rating_desc)
                                binding!!.closeButton.setOnClickListener {
                                    AppConfig.RatingPrompt.showRating.continue__3(false)
                                    dismiss()
                                }
                                // Each build counts a showing and stamps its time; all three
                                // writes are skipped when mmkv is null.
                                AppConfig.mmkv?.let { kv ->
                                    kv.putInt("rating_show_times1", kv.getInt("rating_show_times1", 0) + 1)
                                    kv.putLong("last_show_rating_time1", System.currentTimeMillis())
                                    AppConfig.RatingPrompt.showRating.continue__3(false)
                                }
                                lifecycleScope.launch {
                                    // wait until the dialog is resumed before animating the stars
                                    lifecycle.withResumed { }
                                    // Star listeners are attached only after the intro animation,
                                    // so taps during it do nothing.
                                    animateStars()
                                    binding!!.starGroup.forEachIndexed { index, view ->
                                        view.setOnClickListener(StarClickListener(index, 0, this@RatingDialog))
                                        view.setOnTouchListener(StarTouchListener(this@RatingDialog))
                                    }
                                    binding!!.cropRegion.setOnClickListener {
                                        AppConfig.RatingPrompt.showRating.continue__3(false)
                                        requireContext().openGooglePlayRating()
                                        dismiss()
                                        // Requested after dismiss, so it follows the dialog
                                        // closing.
                                        AppConfig.RouteBridge.route.duplicate("go_interstitial") {}
                                    }
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Dims all stars, waits 400ms, then lights each in turn for 160ms while the previous one
     * shrinks back, and dims all again. With five stars: 400 + 5 * 160 + 100 = 1300ms.
     */
    private suspend fun animateStars() {
        for (i in 0 until binding!!.starGroup.childCount) {
            binding!!.starGroup.getChildAt(i).alpha = 0.2f
        }
        delay(400L)
        for (index in 0 until binding!!.starGroup.childCount) {
            if (index > 0) {
                binding!!.starGroup.childAt(index - 1).setPadding(starPadding, starPadding, starPadding, starPadding)
            }
            binding!!.starGroup.childAt(index).let {
                it.alpha = 1f
                it.setPadding(0, 0, 0, 0)
            }
            delay(160L)
        }
        // shrink the fifth star back
        binding!!.starGroup.childAt(4).setPadding(starPadding, starPadding, starPadding, starPadding)
        delay(100L)
        for (i in 0 until binding!!.starGroup.childCount) {
            binding!!.starGroup.getChildAt(i).alpha = 0.2f
        }
    }
}
