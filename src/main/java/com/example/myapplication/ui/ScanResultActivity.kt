/*
 * Shows the result of a scan: onCreate inflates the layout itself, checks that every listed view
 * exists, wraps the typed views in ActivityScanResultBinding and only then sets it as the content.
 * It connects a native ad loader to the ad container, a four-column action grid backed by
 * SelectableAdapter, and a back-button listener. It then hands loading to ScanResultLoader on a
 * background dispatcher. The ad loader follows the lifecycle: it starts on resume, is checked on
 * pause and is destroyed on destroy. An interstitial is preloaded on every resume so that going
 * back can show it first.
 */
package com.example.myapplication.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.InterstitialAdCache
import app.ads.NativeAdLoader
import app.codelist.SelectableAdapter
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.ad.nativead.NativeAdContainer
import com.example.myapplication.fragment.ActionClickListener
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.databinding.ActivityScanResultBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.RatingPrompt
import views.ViewLookup

class ScanResultActivity : AppCompatActivity() {

    var bitmap: Bitmap? = null

    lateinit var binding: ActivityScanResultBinding
    /**
     * Not assigned in onCreate; reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myCode: MyCode
    lateinit var adapter: SelectableAdapter<ActionType>
    /**
     * Nullable so the lifecycle callbacks can use safe calls; onCreate assigns it before any of
     * them runs.
     */
    var nativeAd: NativeAdLoader? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and not attached, so the view tree is built but shown only by
        // the setContentView call below.
        val view = layoutInflater.inflate(R.layout.activity_scan_result, null, false)

        // Looks up a view the layout must contain and reports the first one that is missing
        fun findRequiredView(id: Int): View = ViewLookup.findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each cast throws ClassCastException if the layout uses another view type; lookups whose
        // result is dropped only check that the view exists.
        val adContainer = findRequiredView(R.id.ad_container) as NativeAdContainer
        findRequiredView(R.id.cl_toolbar)
        findRequiredView(R.id.cv_code)
        findRequiredView(R.id.cv_tools)
        val ivBack = findRequiredView(R.id.iv_back) as ImageView
        val ivCountry = findRequiredView(R.id.iv_country) as ImageView
        val ivOrigin = findRequiredView(R.id.iv_origin) as ImageView
        val ivType = findRequiredView(R.id.iv_type) as ImageView
        val rvActions = findRequiredView(R.id.rv_actions) as RecyclerView
        val tvContent = findRequiredView(R.id.tv_content) as TextView
        findRequiredView(R.id.tv_content_label)
        findRequiredView(R.id.tv_title)
        val tvType = findRequiredView(R.id.tv_type) as TextView
        findRequiredView(R.id.tv_type_label)

        binding = ActivityScanResultBinding(
            view as ConstraintLayout, adContainer, ivBack, ivCountry, ivOrigin, ivType,
            rvActions, tvContent, tvType
        )
        setContentView(binding.root)

        nativeAd = NativeAdLoader(applicationContext, "<native-ad-unit-id>", binding.adContainer)

        adapter = SelectableAdapter(applicationContext, ResultActionHandler(this))
        binding.rvActions.layoutManager = GridLayoutManager(applicationContext, 4)
        binding.rvActions.adapter = adapter

        binding.ivBack.setOnClickListener(ActionClickListener(this, 5))

        // Runs on Dispatchers.Default, off the main thread, inside lifecycleScope, so the load is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) { ScanResultLoader(this@ScanResultActivity).load() }

        RatingPrompt.promptIfNeeded()
    }

    override fun onBackPressed() {
        // Going back waits on the interstitial: super.onBackPressed() runs only when it invokes this
        // callback.
        InterstitialAdCache.showDefaultAd(this) { super.onBackPressed() }
    }

    /** The plain back path, for callers that come after the interstitial. */
    fun finishBackPressed() = super.onBackPressed()

    override fun onPause() {
        super.onPause()
        nativeAd?.checkExpiry()
    }

    override fun onResume() {
        super.onResume()
        nativeAd?.start()

        InterstitialAdCache.preloadAd(applicationContext, InterstitialAdCache.defaultAdUnitId)
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
    }
}
