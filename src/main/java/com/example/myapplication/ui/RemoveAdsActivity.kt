/*
 * Offers a purchase that removes ads and confirms it once a payment event arrives. onCreate checks
 * eleven views in order and binds the root plus three of them. It wires the back and purchase
 * clicks to RemoveAdsClickListener kinds 0 and 1, shows loading, starts removeAdsLoadCoroutine on
 * IO and then registers with EventBus. A PayActionEvent delivered after that can show the
 * confirmation dialog, and onDestroy unregisters. An interstitial is preloaded on every resume and
 * shown on back.
 */
package com.example.myapplication.ui

import app.ads.InterstitialAdCache
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.billing.PayActionEvent
import com.example.myapplication.R
import app.dialog.DialogClickListener
import com.example.myapplication.databinding.ActivityRemoveadsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import views.ViewLookup

class RemoveAdsActivity : BaseActivity() {

    /**
     * Back navigation waits for InterstitialAdCache.showDefaultAd to call back before the default behaviour
     * runs.
     */
    override fun onBackPressed() {
        InterstitialAdCache.showDefaultAd(this) { superOnBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消事件订阅
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, which the dialog needs. Only action 0 shows the confirmation;
     * any other value is ignored. OK closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayAction(event: PayActionEvent) {
        if (event.action == 0) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.title_pay_done)
            builder.setMessage(R.string.message_pay_done)
            // Back and outside taps cannot dismiss it; only OK closes it, and the screen with it.
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok, DialogClickListener(this, 2))
            builder.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, and gets the application context rather
        // than this activity.
        InterstitialAdCache.preloadAd(applicationContext, InterstitialAdCache.defaultAdUnitId)
    }

    /**
     * Set only when every lookup in onCreate succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityRemoveadsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_removeads, null, false)
        // id is reassigned before each lookup, so the throw at the end names the first missing
        // view; for example, if tv_price is absent, id still holds R.id.tv_price.
        var id = R.id.cl_purchase
        val clPurchase = ViewLookup.findChildView(id, view) as ConstraintLayout?
        if (clPurchase != null) {
            id = R.id.cl_toolbar
            if ((ViewLookup.findChildView(id, view) as ConstraintLayout?) != null) {
                id = R.id.iv_back
                val ivBack = ViewLookup.findChildView(id, view) as ImageView?
                if (ivBack != null) {
                    id = R.id.iv_pro
                    if ((ViewLookup.findChildView(id, view) as ImageView?) != null) {
                        // If the inflated root is not a ConstraintLayout, this cast throws
                        // ClassCastException before the remaining lookups run.
                        val root = view as ConstraintLayout
                        id = R.id.tv_ad_free
                        if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                            id = R.id.tv_continue_desc
                            if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                id = R.id.tv_details
                                if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                    id = R.id.tv_feature_unlockall
                                    if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                        id = R.id.tv_price
                                        val tvPrice = ViewLookup.findChildView(id, view) as TextView?
                                        if (tvPrice != null) {
                                            id = R.id.tv_purchase
                                            if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                                id = R.id.tv_title
                                                if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                                    // Only the root, the purchase area, the back icon
                                                    // and the price are kept; the other checked views
                                                    // stay as the layout defines them.
                                                    binding = ActivityRemoveadsBinding(root, clPurchase, ivBack, tvPrice)
                                                    setContentView(binding.root)
                                                    // Kind 0 is for back and kind 1 for purchase;
                                                    // RemoveAdsClickListener chooses its behaviour from
                                                    // this number.
                                                    binding.ivBack.setOnClickListener(RemoveAdsClickListener(this, 0))
                                                    binding.clPurchase.setOnClickListener(RemoveAdsClickListener(this, 1))
                                                    // Loading is shown on the main thread before the IO
                                                    // load is launched.
                                                    showLoading()
                                                    // removeAdsLoadCoroutine runs on Dispatchers.IO,
                                                    // so any UI work it does must switch back to Main.
                                                    lifecycleScope.launch(Dispatchers.IO) {
                                                        removeAdsLoadCoroutine()
                                                    }
                                                    // 订阅事件，需要处理的事件
                                                    if (!EventBus.getDefault().isRegistered(this)) {
                                                        EventBus.getDefault().register(this)
                                                    }
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eleven lookups returned null, with id naming that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val REQUEST = 0
    }
}
