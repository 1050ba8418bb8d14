/*
 * Set as the full-screen callback of one app-open ad. Its events update AppOpenAdHolder and the
 * AppOpenAdManager fields that decide the next load and show.
 */
package app.ads

import android.app.Activity
import app.analytics.AdCompleteListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Follows one app-open ad on screen. Showing starts the cooldown that keeps a return to the app from
 * bringing up another ad at once; closing it, or failing to show it, lets the caller go on and
 * loads the next ad.
 */
class AdShowCallback(
    private val manager: AppOpenAdManager,
    private val listener: AdCompleteListener,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        // Stamps the show time on the shared holder, which the cooldown reads.
        AppOpenAdHolder.markShownNow()
    }

    override fun onAdDismissedFullScreenContent() {
        // Dismissal and show failure share finishShow, so both end the flow the same way.
        finishShow()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        finishShow()
    }

    private fun finishShow() {
        // The shown ad is spent, so it is dropped before the next load.
        manager.appOpenAd = null
        // Cleared before onComplete, so the manager no longer counts as showing when the caller
        // goes on.
        manager.isShowingAd = false
        listener.onComplete()
        // The reload uses the application context rather than this activity.
        manager.loadAd(activity.applicationContext)
    }
}
