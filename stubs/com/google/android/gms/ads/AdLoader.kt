// Stand-in for Google Mobile Ads' native AdLoader (the SDK is not served here): a load reports a
// failure to the listener and never delivers a native ad.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val listener: AdListener?) {

    fun loadAd(request: AdRequest) {
        MobileAds.failLater { error -> listener?.onAdFailedToLoad(error) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: AdListener? = null

        /**
         * The listener is dropped here, while the SDK calls it with each native ad it loads.
         */
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}
