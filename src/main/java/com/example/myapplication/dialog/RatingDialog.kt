/*
 * Star-rating prompt shown as a dialog that cannot be cancelled. initView looks up the required
 * views and builds the binding. It records one more showing with a timestamp in MmkvStore. Then,
 * in a coroutine, it waits for the resumed state, plays a star sweep animation and only afterwards
 * wires the star and rate-button listeners. The close and rate buttons both set
 * RatingPrompt.ratingState to false before dismissing. onStart sizes the window, and onDestroyView
 * clears the binding, so binding!! reads hold only while the view exists.
 */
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
import app.ads.InterstitialAdCache
import app.ui.MmkvStore
import app.ui.RatingPrompt
import com.blankj.utilcode.util.Utils
import com.example.myapplication.databinding.DialogRatingBinding
import dimens.dp
import views.ViewLookup
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RatingDialog : BaseDialog(R.layout.dialog_rating) {
    var currentRating = 0
    public var binding: DialogRatingBinding? = null
    /**
     * Inset on all four sides of a star at rest; a star with zero padding draws larger, which the
     * animation and StarTouchListener use to highlight it.
     */
    val starPadding = 5f.dp

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws, so nothing may touch the binding once the view
        // is destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's default background so only the layout's own drawing is visible.
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val hGap = 35f.dp
        // Width is the real display width minus the gap on each side, e.g. a 1080 px screen with
        // hGap of 105 px gives 870 px; height wraps the content.
        dialog?.window?.setLayout(
            ((Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.let { windowManager ->
                Point().also { windowManager.defaultDisplay.getRealSize(it) }.x
            } ?: ViewGroup.LayoutParams.MATCH_PARENT) - hGap * 2,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun initView() {
        val root = requireView()
        // missingId is advanced before each lookup so that, if any view is absent, the exception
        // below names the first missing ID.
        var missingId = R.id.best_review
        // best_review and image are only checked for presence; the binding keeps close, comment,
        // message and star_group.
        if ((ViewLookup.findChildView(missingId, root) as TextView?) != null) {
            missingId = R.id.close
            val close = ViewLookup.findChildView(missingId, root) as ImageFilterView?
            if (close != null) {
                missingId = R.id.comment
                val comment = ViewLookup.findChildView(missingId, root) as Button?
                if (comment != null) {
                    missingId = R.id.image
                    if ((ViewLookup.findChildView(missingId, root) as ImageView?) != null) {
                        missingId = R.id.message
                        val message = ViewLookup.findChildView(missingId, root) as TextView?
                        if (message != null) {
                            missingId = R.id.star_group
                            val starGroup = ViewLookup.findChildView(missingId, root) as LinearLayout?
                            if (starGroup != null) {
                                binding = DialogRatingBinding(close, comment, message, starGroup)
                                // Back presses and outside taps do not close it, so leaving goes
                                // through the close or rate button.
                                setCancelable(false)
                                binding!!.comment.let {
                                    it.isEnabled = false
                                    it.setText(R.string.rate)
                                }
                                binding!!.message.setText(R.string.rating_desc)
                                binding!!.closeButton.setOnClickListener {
                                    RatingPrompt.ratingState.value = false
                                    dismiss()
                                }
                                // Skipped when the store is null; otherwise bumps the show counter
                                // by one, e.g. 2 to 3, and stamps the current time in
                                // milliseconds.
                                MmkvStore.kv?.let { kv ->
                                    kv.putInt("rating_show_times1", kv.getInt("rating_show_times1", 0) + 1)
                                    kv.putLong("last_show_rating_time1", System.currentTimeMillis())
                                    RatingPrompt.ratingState.value = false
                                }
                                lifecycleScope.launch {
                                    // wait until the dialog is resumed before animating the stars
                                    lifecycle.withResumed { }
                                    animateStars()
                                    // Star listeners are attached only after the sweep, so taps
                                    // during its roughly 1.3 s do nothing; each star passes its
                                    // own index to ChoiceClickListener.
                                    binding!!.starGroup.forEachIndexed { index, view ->
                                        view.setOnClickListener(ChoiceClickListener(index, 0, this@RatingDialog))
                                        view.setOnTouchListener(StarTouchListener(this@RatingDialog))
                                    }
                                    binding!!.comment.setOnClickListener {
                                        RatingPrompt.ratingState.value = false
                                        // Rated: the prompt is not offered again.
                                        MmkvStore.putBoolean("already_rated1", true)
                                        requireContext().openGooglePlayRating()
                                        dismiss()
                                        InterstitialAdCache.showDefaultAd(activity) {}
                                    }
                                }
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    /**
     * Dims every star to 0.2 alpha and waits 400 ms. Then it lights and enlarges each star in turn
     * for 160 ms while shrinking the one before, and ends with all stars dimmed again. With five
     * stars this takes 400 + 5 × 160 + 100 = 1300 ms.
     */
    private suspend fun animateStars() {
        for (i in 0 until binding!!.starGroup.childCount) {
            binding!!.starGroup.getChildAt(i).alpha = 0.2f
        }
        delay(400L)
        // The loop leaves the last star enlarged; the reset after it targets index 4, which
        // requires star_group to have at least five children.
        for (index in 0 until binding!!.starGroup.childCount) {
            // The first star has no predecessor to shrink.
            if (index > 0) {
                binding!!.starGroup.getChildAt(index - 1).setPadding(starPadding, starPadding, starPadding, starPadding)
            }
            binding!!.starGroup.getChildAt(index).let {
                it.alpha = 1f
                it.setPadding(0, 0, 0, 0)
            }
            delay(160L)
        }
        // shrink the fifth star back
        binding!!.starGroup.getChildAt(4).setPadding(starPadding, starPadding, starPadding, starPadding)
        delay(100L)
        // Ends with every star back at 0.2 alpha, the state the stars are in when their listeners
        // are attached.
        for (i in 0 until binding!!.starGroup.childCount) {
            binding!!.starGroup.getChildAt(i).alpha = 0.2f
        }
    }
}

/** Opens this app's page in the store app, or on the web where no store app is installed. */
fun Context.openGooglePlayRating() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: android.content.ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}
