/*
 * Displays one stored code in detail; callers open it through the companion startActivity, which
 * puts the code id under the "mycodeId" extra. onCreate checks and binds the views, attaches a
 * native ad loader and a four-column action grid, and gives six views click listeners. It then
 * starts ShowCodeCoroutine on a background dispatcher and registers with the default EventBus.
 * bindDetails fills the type, content, source, time and name views from myCode, so myCode must be
 * assigned before it runs. Later MyCodeEvent updates for the same id replace myCode and rebind;
 * onDestroy recycles the bitmap, destroys the ad and unregisters from the bus.
 */
package com.example.myapplication.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.codelist.SelectableAdapter
import app.ads.NativeAdLoader
import app.details.ShowCodeBinding
import app.barcode.util.BarcodeUtils
import app.barcode.util.MyCodeEvent
import com.example.myapplication.R
import com.example.myapplication.ad.nativead.NativeAdContainer
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.core.entity.MyCodeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.InterstitialAdCache
import app.qr.render.MyCode
import org.greenrobot.eventbus.ThreadMode
import app.ui.RatingPrompt

class ShowCodeActivity : BaseActivity() {

    lateinit var binding: ShowCodeBinding
    /**
     * Lateinit: bindDetails and openCodeStyle throw UninitializedPropertyAccessException if called
     * before it is assigned, which is why onMyCodeEvent checks isInitialized first.
     */
    lateinit var myCode: MyCode
    /**
     * Recycled in onDestroy; after that its pixels can no longer be drawn.
     */
    var bitmap: Bitmap? = null
    lateinit var adapter: SelectableAdapter<ActionType>
    var nativeAd: NativeAdLoader? = null

    companion object {
        const val INITIAL_VALUE = 0

        /** Opens the stored code [id] on this screen. */
        fun startActivity(activity: Activity, id: Int) {
            activity.startActivity(Intent(activity, ShowCodeActivity::class.java).putExtra("mycodeId", id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built without a parent; it becomes visible only through setContentView once every
        // required view has been found.
        val view = layoutInflater.inflate(R.layout.activity_code, null, false)

        // Looks up a view the layout must contain and reports the first one that is missing
        fun findRequiredView(id: Int): View = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // A cast to the wrong type throws ClassCastException; lookups whose result is dropped
        // exist only to fail fast when the layout lacks that view.
        val adContainer = findRequiredView(R.id.ad_container) as NativeAdContainer
        findRequiredView(R.id.cl_toolbar)
        findRequiredView(R.id.cv_code)
        findRequiredView(R.id.cv_details)
        val cvStyle = findRequiredView(R.id.cv_style) as CardView
        findRequiredView(R.id.cv_tools)
        val flCode1 = findRequiredView(R.id.fl_code1) as FrameLayout
        val flCode2 = findRequiredView(R.id.fl_code2) as FrameLayout
        val flCode3 = findRequiredView(R.id.fl_code3) as FrameLayout
        val flCode4 = findRequiredView(R.id.fl_code4) as FrameLayout
        val ivBack = findRequiredView(R.id.iv_back) as ImageView
        val ivCode = findRequiredView(R.id.iv_code) as ImageView
        findRequiredView(R.id.iv_code1)
        findRequiredView(R.id.iv_code2)
        findRequiredView(R.id.iv_code3)
        findRequiredView(R.id.iv_code4)
        val ivCountry = findRequiredView(R.id.iv_country) as ImageView
        val ivType = findRequiredView(R.id.iv_type) as ImageView
        val rvActions = findRequiredView(R.id.rv_actions) as RecyclerView
        val tvCreateTime = findRequiredView(R.id.tv_create_time) as TextView
        val tvDetailsContent = findRequiredView(R.id.tv_details_content) as TextView
        findRequiredView(R.id.tv_details_content_label)
        val tvDetailsName = findRequiredView(R.id.tv_details_name) as TextView
        findRequiredView(R.id.tv_details_name_label)
        val tvDetailsType = findRequiredView(R.id.tv_details_type) as TextView
        findRequiredView(R.id.tv_details_type_label)
        val tvMore = findRequiredView(R.id.tv_more) as TextView
        val tvSource = findRequiredView(R.id.tv_source) as TextView
        findRequiredView(R.id.tv_title)
        findRequiredView(R.id.tv_title_details)
        findRequiredView(R.id.tv_title_style)
        val vIndDetails = findRequiredView(R.id.v_ind_details)
        val vIndStyle = findRequiredView(R.id.v_ind_style)

        binding = ShowCodeBinding(
            view as ConstraintLayout, adContainer, cvStyle, flCode1, flCode2, flCode3, flCode4,
            ivBack, ivCode, ivCountry, ivType, rvActions, tvCreateTime, tvDetailsContent,
            tvDetailsName, tvDetailsType, tvMore, tvSource, vIndDetails, vIndStyle
        )
        setContentView(binding.root)

        nativeAd = NativeAdLoader(applicationContext, "<native-ad-unit-id>", binding.adContainer)

        adapter = SelectableAdapter(applicationContext, ShowCodeCallback(this, 1))
        binding.rvActions.layoutManager = GridLayoutManager(applicationContext, 4)
        binding.rvActions.adapter = adapter

        // Every listener is the same class, told apart by the int it is built with, 0 through 5.
        binding.ivBack.setOnClickListener(ShowCodeClickListener(this, 0))
        binding.ivCountry.setOnClickListener(ShowCodeClickListener(this, 1))
        binding.ivCode.setOnClickListener(ShowCodeClickListener(this, 2))
        binding.tvMore.setOnClickListener(ShowCodeClickListener(this, 3))
        binding.vIndStyle.setOnClickListener(ShowCodeClickListener(this, 4))
        binding.vIndDetails.setOnClickListener(ShowCodeClickListener(this, 5))

        // Started on Dispatchers.Default and bound to lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default, block = ShowCodeCoroutine(this))

        RatingPrompt.promptIfNeeded()

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the bus already holds this activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onBackPressed() {
        InterstitialAdCache.showDefaultAd(this) { super.onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        bitmap?.recycle()
        nativeAd?.destroy()

        // Pairs with the registration in onCreate; without it the bus would keep holding the
        // destroyed activity and delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        nativeAd?.checkExpiry()
    }

    override fun onResume() {
        super.onResume()
        // Preloaded on every resume so that onBackPressed has an interstitial to show.
        InterstitialAdCache.preloadAd(applicationContext, "<interstitial-ad-unit-id>")
        nativeAd?.start()
    }

    fun openCodeStyle() {

        val intent = Intent(this, CodeStyleActivity::class.java)
        // Uses the same "mycodeId" key that startActivity writes.
        intent.putExtra("mycodeId", myCode.id)
        startActivity(intent)
    }

    fun bindDetails() {
        // Each call launches another background load, so every UPDATED event starts one. The view
        // updates below run right away on the calling thread, which must be the main thread.
        lifecycleScope.launch(Dispatchers.Default) { ShowCodeLoadLambda(this@ShowCodeActivity)(this) }

        // Both branches set visibility, so a rebind after the code changes type shows or hides the
        // style card again; GONE also removes the card's space from the layout.
        if (BarcodeUtils.isOneDimensional(myCode)) {
            binding.cvStyle.visibility = View.GONE
        } else {
            binding.cvStyle.visibility = View.VISIBLE
        }

        binding.tvDetailsType.setText(BarcodeUtils.getTypeTitleRes(myCode.codeType))

        binding.ivType.setImageResource(BarcodeUtils.getTypeIcon(myCode.codeType))

        binding.tvDetailsContent.text = myCode.rawValue

        when (myCode.source) {
            MyCodeSource.CREATE -> binding.tvSource.text = getString(R.string.created_at)
            MyCodeSource.SCAN -> binding.tvSource.text = getString(R.string.scanned_at)
        }

        binding.tvCreateTime.text = BarcodeUtils.getCreateTimeText(myCode)

        // TextUtils.isEmpty is true for both null and "", so either one shows a dash; a name like
        // "Shop" is shown as is.
        binding.tvDetailsName.text = if (TextUtils.isEmpty(myCode.name)) "-" else myCode.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCodeEvent(event: MyCodeEvent) {
        // Events before the load and for other codes are ignored, and only UPDATED rebinds; the
        // incoming copy replaces myCode before bindDetails reads it.
        if (!this::myCode.isInitialized || event.myCode.id != myCode.id) return

        if (event.type == MyCodeEventType.UPDATED) {
            myCode = event.myCode
            bindDetails()
        }
    }
}
