/*
 * Turns a full-screen ad's events into the one Boolean callback: true after dismissal, false when
 * showing fails. Both branches of each when run the same steps, so kind does not change behaviour.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import android.os.SystemClock

class FullScreenCallback(
    val kind: Int,
    /**
     * Коллбэк с результатом показа: true — реклама закрыта,
     * false — показать её не удалось
     */
    val callback: (Boolean) -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                AppOpenAdHolder.getInstance()
            }
            else -> {
                super.onAdClicked()
                AppOpenAdHolder.getInstance()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                InterstitialAdCache.cache
                // InterstitialAdCache.showAd with respectTime refuses while fewer than 15000 ms
                // have passed since this stamp: dismissed at 100000, a call at 114999 gets false
                // and one at 115000 proceeds.
                InterstitialAdCache.lastShownTime = SystemClock.elapsedRealtime()
                callback(true)
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                InterstitialAdCache.cache
                InterstitialAdCache.lastShownTime = SystemClock.elapsedRealtime()
                callback(true)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                // No timestamp is set on failure, so a failed show adds no wait before the next
                // one.
                callback(false)
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                callback(false)
            }
        }
    }
}
