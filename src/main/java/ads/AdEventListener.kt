/*
 * Listens for the load result of one AdView and sets only that view's visibility.
 */
package ads

import android.view.View
import app.ads.AppOpenAdHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Banner events: the banner shows only once an ad has loaded, and never while ads are off. */
class AdEventListener(private val adView: AdView) : AdListener() {
    override fun onAdLoaded() {
        // The ads switch is read when the ad arrives, so ads turned off after the request still
        // leave the banner GONE.
        adView.visibility = if (AppOpenAdHolder.adsEnabled.get()) View.VISIBLE else View.GONE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        adView.visibility = View.GONE
    }
}
