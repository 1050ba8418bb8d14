/*
 * Keeps at most one loaded app-open ad with its load time, and shows it over an activity on
 * request. loadAd asks the ads SDK for a new ad only when AppOpenAdHolder enables ads, no load is
 * running and no fresh ad is held; AppOpenLoadCallback is given this manager for the result. When
 * showIfAvailable cannot show, it calls the listener's onComplete at once. Otherwise it hands the
 * listener to AdShowCallback and marks isShowingAd.
 */
package app.ads

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AdCompleteListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Loads and shows app open ads.
 */
class AppOpenAdManager {

    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    /**
     * Compared with Date().time, so it holds epoch milliseconds; for example, an ad loaded
     * 14,400,000 ms ago is no longer available.
     */
    var loadTime: Long = 0
    var isShowingAd = false

    // A loaded ad stays usable for four hours.
    val isAdAvailable: Boolean
        get() = appOpenAd != null && (Date().time - loadTime) < 4 * 3600 * 1000

    fun loadAd(context: Context) {
        if (!AppOpenAdHolder.adsEnabled.get()) return
        if (isLoading || isAdAvailable) return

        isLoading = true
        // Drops any expired ad so a stale one cannot be shown while the new load runs.
        appOpenAd = null

        val request = AdRequest.Builder().build()
        val adUnitId = "ca-app-pub-0000000000000000/0000000000"

        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenLoadCallback(this)
        )
    }

    fun initialize(context: Context) {
        val applicationContext = context.applicationContext
        val thenAction = Runnable { loadAd(applicationContext) }
        thenAction.run()
    }

    fun showIfAvailable(
        activity: AppCompatActivity,
        onShowAdCompleteListener: AdCompleteListener
    ) {
        if (!AppOpenAdHolder.adsEnabled.get()) {
            onShowAdCompleteListener.onComplete()
            return
        }
        if (isShowingAd) {
            onShowAdCompleteListener.onComplete()
            return
        }

        if (!isAdAvailable) {
            onShowAdCompleteListener.onComplete()
            // The caller proceeds first; a load for a later call starts through initialize, which
            // passes only the application context.
            initialize(activity)
            return
        }

        appOpenAd?.fullScreenContentCallback = AdShowCallback(
            this,
            onShowAdCompleteListener,
            activity
        )

        // Set before show, so a second call while this ad is on screen completes at once instead
        // of showing again.
        isShowingAd = true
        appOpenAd?.show(activity)
    }

    fun loadAdFromContext(context: Context) {
        loadAd(context.applicationContext)
    }
}
