/*
 * As a Runnable it can be posted to any executor. Every check and the in-flight mark use
 * InterstitialAdCache's shared maps, keyed by adUnitId.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts one interstitial load for [adUnitId], unless ads are off, the ads SDK has not started, a
 * load for that unit is already in flight, or an ad for it is cached and not yet expired.
 */
class InterstitialLoadTask(private val context: Context, private val adUnitId: String) : Runnable {
    override fun run() {
        if (!AppOpenAdHolder.adsEnabled.get() || !AppOpenAdHolder.initialized.get()) return
        // Any entry in loadingAds, whatever its value, counts as a load in flight.
        if (InterstitialAdCache.loadingAds.containsKey(adUnitId)) return
        val cached = InterstitialAdCache.cache[adUnitId]
        // A cached pair whose second passes isExpired falls through, so a new load starts for that
        // unit.
        if (cached != null && !InterstitialAdCache.isExpired(cached.second)) return

        // InterstitialLoadCallback clears this entry when the load ends either way.
        InterstitialAdCache.loadingAds[adUnitId] = AtomicBoolean(true)
        // The callback carries adUnitId so the result reaches the right cache and loading entries.
        InterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback(adUnitId))
    }
}
