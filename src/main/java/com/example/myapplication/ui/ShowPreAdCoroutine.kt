/*
 * Waits briefly for a pending interstitial load, then either reports "no ad" to a close callback
 * or passes a cached, unexpired ad to a separate activity that shows it. Every early exit calls
 * the same AdCloseCallback with false. When a cached ad is found, it is taken out of the cache
 * first, so later lookups no longer find it. Its full-screen callback is wired to that same close
 * callback before PreAdActivity is launched through static fields.
 */
package com.example.myapplication.ui

import app.ads.AppOpenAdHolder
import app.ads.InterstitialAdCache
import app.ads.BillingPurchaseAction
import app.ads.FullScreenCallback
import android.app.Activity
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import app.callbacks.AdCloseCallback
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowPreAdCoroutine(
    private val activity: GuideActivity
) : suspend (CoroutineScope) -> Unit {

    suspend fun invokeSuspend() {
        val adUnitId = InterstitialAdCache.defaultAdUnitId
        val start = SystemClock.elapsedRealtime()
        var now = start
        // Wait up to 2.5 s while the ad is still loading
        while (now - start < 2500L) {
            now = SystemClock.elapsedRealtime()
            // The wait ends early once the unit id leaves loadingAds. Each poll sleeps 20 ms, so
            // about 125 checks fit in the 2.5 s limit.
            if (!InterstitialAdCache.loadingAds.containsKey(adUnitId)) {
                break
            }
            delay(20)
        }

        activity.hideLoading()
        val callback = AdCloseCallback(activity, 4)

        // No ad is offered until the app-open holder reports that it is initialized.
        if (!AppOpenAdHolder.initialized.get()) {
            callback(false)
        } else if (SystemClock.elapsedRealtime() - InterstitialAdCache.lastShownTime
            < InterstitialAdCache.loadTimeout
        ) {
            // Too little time has passed since the last interstitial was shown, measured against
            // loadTimeout.
            callback(false)
        } else {
            val cachedAds = InterstitialAdCache.cache
            if (!cachedAds.containsKey(adUnitId)) {
                callback(false)
            } else {
                // Because the entry is removed here, an expired ad is also dropped from the cache,
                // not just skipped.
                val entry = cachedAds.remove(adUnitId)!!
                if (InterstitialAdCache.isExpired(entry.second)) {
                    callback(false)
                } else {
                    entry.first.fullScreenContentCallback = FullScreenCallback(1, callback)

                    val block = BillingPurchaseAction(0, entry, activity)

                    // Both values are set before the launch below, so the action built above
                    // reaches PreAdActivity through its static fields, not through the intent.
                    PreAdActivity.delay = 300L
                    PreAdActivity.showAd = block

                    // First alive activity while in the foreground, otherwise the application context
                    val targetContext: ContextWrapper =
                        if (AppUtils.isAppForeground()) {
                            ActivityUtils.getActivityList().firstOrNull {
                                it != null && !it.isFinishing && !it.isDestroyed
                            } ?: Utils.getApp()
                        } else {
                            Utils.getApp()
                        }

                    val intent = Intent().apply {
                        component = ComponentName(
                            targetContext.packageName,
                            PreAdActivity::class.java.name
                        )
                    }

                    // The launch is skipped when nothing resolves for the component, and by then
                    // the ad has already left the cache.
                    if (Utils.getApp().packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ).isNotEmpty()
                    ) {
                        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start
                        // an activity.
                        if (targetContext !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        targetContext.startActivity(intent)
                    }
                }
            }
        }

    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
