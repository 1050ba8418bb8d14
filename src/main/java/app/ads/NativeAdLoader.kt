/*
 * Each loader runs at most one request at a time and holds at most one ad. Screens call
 * checkExpiry and then start, so an ad past its hour is destroyed and reloaded. destroy frees the
 * ad and empties the container.
 */
package app.ads

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.example.myapplication.R
import com.example.myapplication.ad.nativead.NativeAdContainer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.CompletableFuture

/**
 * Loads one native ad for [adUnitId] and, given a [container], shows it there. [adFuture] completes
 * with the ad, or with null when none loads, so a screen waiting on it goes on; a container that
 * gets no ad is hidden.
 */
class NativeAdLoader(
    private val context: Context,
    private val adUnitId: String,
    private val container: NativeAdContainer? = null
) {
    /**
     * complete() has no effect once the future is done. Waiters therefore always see the first
     * outcome, ad or null, even when a later reload brings a new ad.
     */
    val adFuture = CompletableFuture<NativeAd?>()
    var nativeAd: NativeAd? = null
    /**
     * elapsedRealtime when the ad arrived. It does not change when the wall clock is changed.
     */
    private var loadTime = 0L
    private var isLoading = false

    fun load() {
        // A repeat call while a request is pending or an ad is held returns here, so no duplicate
        // request starts.
        if (isLoading || nativeAd != null) return
        // With ads off, the future completes with null at once and the container is hidden, so
        // nothing is left waiting.
        if (!AppOpenAdHolder.adsEnabled.get()) return noAd()
        isLoading = true
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                isLoading = false
                nativeAd = ad
                loadTime = SystemClock.elapsedRealtime()
                adFuture.complete(ad)
                // Old views are removed first, so the container holds only the newest ad view.
                container?.run {
                    removeAllViews()
                    addView(NativeAdView(context).apply { setNativeAd(ad) })
                    visibility = View.VISIBLE
                }
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isLoading = false
                    noAd()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun noAd() {
        adFuture.complete(null)
        container?.visibility = View.GONE
    }

    /** Screens call this on resume: it loads unless an ad is held or on its way. */
    fun start() = load()

    /** Drops an ad held for more than an hour, so the next start loads a fresh one. */
    fun checkExpiry() {
        // 60 * 60 * 1000 = 3,600,000 ms. An ad held 3,600,001 ms is destroyed; one held exactly an
        // hour is kept.
        if (nativeAd != null && SystemClock.elapsedRealtime() - loadTime > 60 * 60 * 1000L) destroy()
    }

    fun destroy() {
        // The container is emptied but keeps its visibility, and adFuture stays completed.
        nativeAd?.destroy()
        nativeAd = null
        container?.removeAllViews()
    }

    /** Fills an ad layout (the guide's ad page) with the held ad; without one it is left as it is. */
    fun bindAdViews(view: View) {
        // Each field is set only if the view has that id, so a layout may carry any subset.
        val ad = nativeAd ?: return
        view.findViewById<TextView>(R.id.ad_headline)?.text = ad.headline
        view.findViewById<TextView>(R.id.ad_body)?.text = ad.body
        view.findViewById<TextView>(R.id.ad_call_to_action)?.text = ad.callToAction
        view.findViewById<NativeAdView>(R.id.native_ad_view)?.setNativeAd(ad)
    }
}
