// Stand-in for Google Mobile Ads' native-ad types (the SDK is not served here). No NativeAd is ever
// loaded; the views are plain FrameLayouts that show nothing of their own.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?

    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var ad: NativeAd? = null

    /**
     * Only stores the ad, while the SDK also ties it to the view's assets for clicks and
     * impressions.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
