/*
 * Shows a styled code once designing is done, with a native ad on the screen and an interstitial
 * on back. onCreate looks up seven views in order, each found before the next is tried, and builds
 * a SharedHolder from six of them plus the root. It then creates the NativeAdLoader and starts
 * QrDesignerSetupLambda in lifecycleScope. The loader follows the lifecycle: started on resume,
 * checked for expiry on pause and destroyed with the activity. loadAds and save each launch a
 * coroutine in lifecycleScope, which is cancelled when the activity is destroyed.
 */
package com.example.myapplication.ui

import app.ads.InterstitialAdCache
import app.ads.NativeAdLoader
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.details.SharedHolder
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.ad.nativead.NativeAdContainer
import kotlinx.coroutines.launch
import views.ViewLookup

class QrDesignerResultActivity : BaseActivity() {

    /**
     * The activity finishes only when InterstitialAdCache.showDefaultAd calls back.
     */
    override fun onBackPressed() {
        InterstitialAdCache.showDefaultAd(this) { superOnBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // adLoader stays null if onCreate threw before creating it, and the safe calls then skip
        // it.
        adLoader?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adLoader?.checkExpiry()
    }

    override fun onResume() {
        super.onResume()
        adLoader?.start()
    }

    lateinit var binding: SharedHolder

    lateinit var myCode: MyCode

    private var adLoader: NativeAdLoader? = null

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity starts. From Android Q on, no launcher is created and the
     * field is null, so any use of it must handle null.
     */
    val permissionLauncher =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            registerForActivityResult(ActivityResultContracts.RequestPermission(), SaveResultCallback(this))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_qr_designer_result, null, false)
        // id is reassigned before each lookup, so the throw at the end names the first missing
        // view; for example, if download is absent, id still holds R.id.download.
        var id = R.id.continue_editing
        val continueEditing = ViewLookup.findChildView(id, view) as TextView?
        if (continueEditing != null) {
            id = R.id.download
            val download = ViewLookup.findChildView(id, view) as TextView?
            if (download != null) {
                id = R.id.home
                val home = ViewLookup.findChildView(id, view) as ImageFilterView?
                if (home != null) {
                    id = R.id.native_ad_container
                    val nativeAdContainer = ViewLookup.findChildView(id, view) as NativeAdContainer?
                    if (nativeAdContainer != null) {
                        id = R.id.qr_code
                        val qrCode = ViewLookup.findChildView(id, view) as ImageView?
                        if (qrCode != null) {
                            id = R.id.qr_code_card
                            // qr_code_card is only checked to exist; it is not passed into the
                            // holder.
                            if ((ViewLookup.findChildView(id, view) as CardView?) != null) {
                                id = R.id.share
                                val share = ViewLookup.findChildView(id, view) as ImageFilterView?
                                if (share != null) {
                                    val root = view as ConstraintLayout
                                    binding = SharedHolder(
                                        root, continueEditing, download, home, nativeAdContainer, qrCode, share
                                    )
                                    setContentView(root)
                                    // Created after setContentView; the cast throws
                                    // ClassCastException if binding.secondaryView is not a
                                    // NativeAdContainer.
                                    adLoader = NativeAdLoader(
                                        this,
                                        "ca-app-pub-0000000000000000/1111111111",
                                        binding.secondaryView as NativeAdContainer
                                    )
                                    // The setup lambda gets the launching coroutine's scope as its
                                    // argument and is cancelled with the activity.
                                    lifecycleScope.launch { QrDesignerSetupLambda(this@QrDesignerResultActivity)(this) }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun loadAds() {
        lifecycleScope.launch {
            // If the loader was never created, the coroutine does nothing.
            adLoader?.load()
        }
    }

    /** Writes the shown code to the gallery (download). */
    fun save() {
        lifecycleScope.launch { saveQrImageCoroutine() }
    }

    /**
     * Gives the callback passed to showDefaultAd a named route to the superclass back handling.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val REQUEST = 0

        /** Shows the styled code [id]. */
        fun start(activity: Activity, id: Int) {
            // The code's id travels under the extra key params_1, and whatever reads it must use
            // the same key.
            activity.startActivity(Intent(activity, QrDesignerResultActivity::class.java).putExtra("params_1", id))
        }
    }
}
