/*
 * Writes each load's outcome back onto AppOpenAdManager fields, which decide later loads and
 * shows.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Ends a load that AppOpenAdManager.loadAd started: a loaded ad is kept with its load time, and
 * either way the manager stops counting as loading.
 */
class AppOpenLoadCallback(private val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        // Wall-clock milliseconds when the ad arrived.
        manager.loadTime = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failed load leaves any earlier appOpenAd in place.
        manager.isLoading = false
    }
}
