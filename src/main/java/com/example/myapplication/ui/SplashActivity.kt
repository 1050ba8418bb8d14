/*
 * Splash screen that sets up billing, handles ad consent based on the device locale, and then
 * picks an ad flow before moving on. onCreate refreshes the VIP state to switch app-open ads on or
 * off. For locales on the EU list it then requests UMP consent; otherwise it runs the completion
 * action directly. routeToNextScreen reads stored flags: a relaunch skips ads and opens
 * MainActivity after 500 ms, and any other start goes to loadAdsAndWait, waitForAdInit or
 * showSplashAd. Each ad path polls every 20 ms for up to 8.5 s, then shows an ad with a
 * SplashNavigator or AdCloseCallback carrying its own integer.
 */
package com.example.myapplication.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import app.ads.ActivityAction
import app.ads.AppOpenAdHolder
import app.ads.InterstitialAdCache
import app.ads.NativeAdRegistry
import app.billing.PurchaseManager
import app.callbacks.AdCloseCallback
import com.example.myapplication.databinding.ActivitySplashBinding
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import app.ui.ConsentListener
import config.EuCountries
import app.ui.MmkvStore as PrefsHelper
import kotlinx.coroutines.delay
import app.ads.NativeAdLoader
import java.util.Locale

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PurchaseManager.init(applicationContext)
        PurchaseManager.refreshVipState()
        // The VIP state is refreshed before it is read, so a VIP user starts with adsEnabled set
        // to false.
        AppOpenAdHolder.adsEnabled.set(!PurchaseManager.isVipEnabled())
        val onConsentModalComplete = ActivityAction(this, 8)
        // The region comes from the default locale, not from network location; for example, a
        // de_DE locale gives "de", which is looked up in EuCountries.countryCodes.
        val shouldShowConsent = {
            val countryCode = Locale.getDefault().country.lowercase(Locale.getDefault())
            countryCode in EuCountries.countryCodes
        }
        if (shouldShowConsent()) {
            val parameters = ConsentRequestParameters.Builder().build()
            val consentInformation = UserMessagingPlatform.getConsentInformation(application)
            // Separate ConsentListener instances serve as the success and failure callbacks, and
            // both receive the same completion action.
            consentInformation.requestConsentInfoUpdate(
                this,
                parameters,
                ConsentListener(this, consentInformation, onConsentModalComplete),
                ConsentListener(consentInformation, this, onConsentModalComplete)
            )
            // This is checked right after the asynchronous update is started, so it reflects
            // consent stored earlier rather than the result of this request.
            if (consentInformation.canRequestAds()) {
                EuCountries.init(application)
            }
        } else {
            // Outside the listed regions, no consent is requested and the completion action runs
            // at once.
            EuCountries.init(application)
            onConsentModalComplete.invoke()
        }
    }

    suspend fun routeToNextScreen(activity: SplashActivity) {
        val isRelaunch = PrefsHelper.getBoolean("IS_RELAUNCH_APP", false)

        if (!isRelaunch) {
            if (!PurchaseManager.isBillingReady()) {
                PurchaseManager.billingClient.startConnection(PurchaseManager)
            }

            // When GUIDE_SHOW is false, the fullest path runs, which also preloads interstitial
            // and native ads.
            if (PrefsHelper.getBoolean("GUIDE_SHOW", false)) {
                val launchCount = PrefsHelper.kv?.getInt("launch_count", 0) ?: 0

                // Launch counts 0, 1 and 2 only wait for an app-open ad.
                if (launchCount < 3) {
                    activity.waitForAdInit()
                } else {
                    val currentTime = System.currentTimeMillis()

                    val firstActiveTime = PrefsHelper.kv?.getLong("first_active", 0L) ?: 0L

                    val twoHoursMillis = 2 * 60 * 60 * 1000L

                    // For example, a first_active 3 hours ago gives 10,800,000 ms, which is more
                    // than 7,200,000, so showSplashAd runs; a missing first_active reads as 0, so
                    // the difference is the full epoch time and the splash ad path is also taken.
                    if (currentTime - firstActiveTime > twoHoursMillis) {
                        activity.showSplashAd()
                    } else {
                        activity.waitForAdInit()
                    }
                }
            } else {
                activity.loadAdsAndWait()
            }
        } else {
            // The flag is cleared so the next cold start goes through the ad flow again.
            PrefsHelper.putBoolean("IS_RELAUNCH_APP", false)

            delay(500)
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    suspend fun loadAdsAndWait() {
        val startTime = SystemClock.elapsedRealtime()

        AppOpenAdHolder.getInstance().loadAdFromContext(applicationContext)
        InterstitialAdCache.preloadAd(
            applicationContext,
            InterstitialAdCache.defaultAdUnitId
        )
        // Locking the registry keeps this clear-and-refill from interleaving with other code that
        // synchronizes on the same object.
        synchronized(NativeAdRegistry) {
            NativeAdRegistry.adLoaders.clear()
            NativeAdRegistry.adLoaders.add(NativeAdLoader(applicationContext, "YOUR_NATIVE_AD_UNIT_ID_1"))
            NativeAdRegistry.adLoaders.add(NativeAdLoader(applicationContext, "YOUR_NATIVE_AD_UNIT_ID_2"))
            NativeAdRegistry.adLoaders.forEach { it.load() }
        }

        // The loop exits when the app-open load finishes or 8.5 s pass, and showIfAvailable is
        // called either way.
        while (SystemClock.elapsedRealtime() - startTime <= 8500 &&
            AppOpenAdHolder.getInstance().isLoading
        ) {
            delay(20)
        }
        AppOpenAdHolder.getInstance().showIfAvailable(this, SplashNavigator(this, 2))
    }

    suspend fun waitForAdInit() {
        val startTime = SystemClock.elapsedRealtime()

        AppOpenAdHolder.getInstance().loadAdFromContext(applicationContext)

        while (SystemClock.elapsedRealtime() - startTime <= 8500 &&
            AppOpenAdHolder.getInstance().isLoading
        ) {
            delay(20)
        }
        // This is the same wait as loadAdsAndWait but without the interstitial and native
        // preloads; the navigator carries 0 instead of 2.
        AppOpenAdHolder.getInstance().showIfAvailable(this, SplashNavigator(this, 0))
    }

    suspend fun showSplashAd() {
        val startTime = SystemClock.elapsedRealtime()

        InterstitialAdCache.preloadAd(applicationContext, InterstitialAdCache.defaultAdUnitId)
        AppOpenAdHolder.getInstance().loadAdFromContext(applicationContext)

        // Wait while an ad is still loading, until the interstitial is cached,
        // an app-open ad is ready after 4.5 s, or 8.5 s have passed
        while(
            (InterstitialAdCache.loadingAds.containsKey(InterstitialAdCache.defaultAdUnitId) ||
            AppOpenAdHolder.getInstance().isLoading)
            &&
                !InterstitialAdCache.hasCachedAd()  &&
                (
                        (SystemClock.elapsedRealtime() - startTime < 4500 ||
                                !AppOpenAdHolder.getInstance().isAdAvailable)
                                &&
                                SystemClock.elapsedRealtime() - startTime <= 8500
                        )
        ){
            delay(20)
        }


        // A cached interstitial takes priority; for example, if the loop timed out at 8.5 s with
        // none cached, the app-open path with navigator code 1 runs instead.
        if (InterstitialAdCache.hasCachedAd())
            InterstitialAdCache.showAd(this, InterstitialAdCache.defaultAdUnitId, AdCloseCallback(this, 7), false)
        else
            AppOpenAdHolder.getInstance().showIfAvailable(this, SplashNavigator(this,1))
    }
}
