/*
 * Settles an interstitial load for one ad unit: both outcomes clear its loadingAds entry, and only
 * success caches the ad.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.octool.qrscanner.tool.ScannerTool
import android.os.SystemClock

class InterstitialLoadCallback(
    val adUnitId: String
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        InterstitialAdCache.loadingAds.remove(adUnitId)

        // The stamp is what isExpired measures from, so the ad counts as expired after one hour;
        // any earlier ad for this unit is replaced.
        InterstitialAdCache.cache[adUnitId] =
            interstitialAd to SystemClock.elapsedRealtime()

        ScannerTool.scanCheck(adUnitId, interstitialAd)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        InterstitialAdCache.loadingAds.remove(adUnitId)
    }
}
