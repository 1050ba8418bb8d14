// Stand-in for Google Mobile Ads' banner (the SDK is not served here): a plain FrameLayout that
// shows nothing; every load reports a failure to its listener.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    private var listener: AdListener? = null
    private var size: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    /**
     * No size or unit id check is made here, while the SDK throws IllegalStateException when
     * either is unset.
     */
    fun loadAd(request: AdRequest) {
        MobileAds.failLater { error -> listener?.onAdFailedToLoad(error) }
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** A full-width banner of the usual 50 dp height. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
