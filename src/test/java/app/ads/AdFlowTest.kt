/*
 * Drives the app-open ad holder, the interstitial cache and the native ad loader under
 * Robolectric, where real ad loads fail once the main looper idles. The holders keep process-wide
 * state, so setUp resets their flags, the held manager, the cached and loading interstitials and
 * both last-shown times before each test. Anonymous ad subclasses that count or ignore show calls
 * are put straight into the manager or the cache. The tests then fire each ad's
 * fullScreenContentCallback by hand to play out the show and the dismissal.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AdCompleteListener
import com.example.myapplication.ad.NuiOpenAdActivity
import com.example.myapplication.ad.nativead.NativeAdContainer
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFlowTest {

    @Before
    fun setUp() {
        // Both flags are set so that loads and shows are attempted at all; clearing instance keeps
        // a manager left by an earlier test from being reused.
        AppOpenAdHolder.adsEnabled.set(true)
        AppOpenAdHolder.initialized.set(true)
        AppOpenAdHolder.instance = null
        AppOpenAdHolder.lastShownTime = 0L
        InterstitialAdCache.cache.clear()
        InterstitialAdCache.loadingAds.clear()
        // A zero time alone does not open the interstitial gap, because elapsedRealtime starts
        // near zero; the gap test advances the clock first.
        InterstitialAdCache.lastShownTime = 0L
    }

    @Test
    fun appOpenScreenWithNoAdFinishesAndItsLoadEnds() {
        // The screen has no loaded ad to show, so it finishes during setup.
        val activity = Robolectric.buildActivity(NuiOpenAdActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)

        // The load started for a later return fails on the stand-in and leaves nothing loading.
        shadowOf(Looper.getMainLooper()).idle()
        // Both flags false show that the failed load cleared the loading mark and kept no ad; a
        // zero lastShownTime shows that no cooldown was started.
        val manager = AppOpenAdHolder.getInstance()
        assertFalse(manager.isLoading)
        assertFalse(manager.isAdAvailable)
        assertEquals(0L, AppOpenAdHolder.lastShownTime)
    }

    @Test
    fun shownAppOpenAdStartsTheCooldownAndItsCloseLetsTheCallerGoOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // This ad only counts show calls, so the manager's flow can be checked without showing
        // anything.
        val ad = object : AppOpenAd() {
            var shows = 0
            override fun show(activity: Activity) {
                shows++
            }
        }
        val manager = AppOpenAdHolder.getInstance()
        manager.appOpenAd = ad
        // A load time of now goes with the ad, as a completed load would leave it.
        manager.loadTime = Date().time
        var completions = 0

        manager.showIfAvailable(activity, AdCompleteListener { completions++ })
        assertEquals(1, ad.shows)
        // A second request while the ad is on screen completes at once.
        manager.showIfAvailable(activity, AdCompleteListener { completions++ })
        // Only the second listener has run so far: the first is held until the ad is dismissed.
        assertEquals(1, completions)

        // The shown callback records lastShownTime, which starts the cooldown.
        ad.fullScreenContentCallback!!.onAdShowedFullScreenContent()
        assertTrue(System.currentTimeMillis() - AppOpenAdHolder.lastShownTime < 60_000L)

        // Dismissal runs the held listener, clears the showing flag and the used ad, and starts
        // loading the next ad, as isLoading confirms.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(2, completions)
        assertFalse(manager.isShowingAd)
        assertNull(manager.appOpenAd)
        assertTrue(manager.isLoading)
    }

    @Test
    fun interstitialWithNothingCachedCompletesAtOnceAndItsPreloadEnds() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = ArrayList<Boolean>()

        // With nothing cached for the unit, showAd reports false at once instead of waiting.
        InterstitialAdCache.showAd(activity, InterstitialAdCache.defaultAdUnitId, { results.add(it) }, false)
        assertEquals(listOf(false), results)

        InterstitialAdCache.preloadAd(activity, InterstitialAdCache.defaultAdUnitId)
        // The unit is marked as loading as soon as preloadAd returns; idling lets the failed load
        // remove that mark without caching anything.
        assertTrue(InterstitialAdCache.loadingAds.containsKey(InterstitialAdCache.defaultAdUnitId))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(InterstitialAdCache.loadingAds.isEmpty())
        assertFalse(InterstitialAdCache.hasCachedAd())
    }

    @Test
    fun cachedInterstitialShowsOnceAndTheNextWaitsOutTheGap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = object : InterstitialAd() {
            override fun show(activity: Activity) {}
        }
        val id = InterstitialAdCache.defaultAdUnitId
        // The clock starts near 0 here; past the first 15 s the gap check lets a show through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // The cache maps a unit id to the ad and the elapsedRealtime at which it was cached.
        InterstitialAdCache.cache[id] = ad to SystemClock.elapsedRealtime()
        assertTrue(InterstitialAdCache.hasCachedAd())
        val results = ArrayList<Boolean>()

        // With no activity to show it in, the ad is refused and stays cached.
        InterstitialAdCache.showAd(null, id, { results.add(it) }, false)
        assertEquals(listOf(false), results)
        assertTrue(InterstitialAdCache.cache.containsKey(id))
        results.clear()

        // showDefaultAd uses the default unit and takes the ad out of the cache when it shows it,
        // but reports true only once the dismissed callback runs.
        InterstitialAdCache.showDefaultAd(activity) { results.add(it) }
        assertFalse(InterstitialAdCache.cache.containsKey(id))
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(listOf(true), results)

        // Within 15 s of that show, a new cached ad is not shown and stays cached.
        InterstitialAdCache.cache[id] = ad to SystemClock.elapsedRealtime()
        InterstitialAdCache.showDefaultAd(activity) { results.add(it) }
        assertEquals(listOf(true, false), results)
        assertTrue(InterstitialAdCache.cache.containsKey(id))
    }

    @Test
    fun nativeAdThatDoesNotLoadReleasesItsWaiterAndHidesItsSlot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = NativeAdContainer(activity)
        // The loader gets a real container so the test can see whether its slot is hidden.
        val loader = NativeAdLoader(activity, "native-unit", container)

        loader.load()
        // adFuture stays pending until the load result is delivered on the main looper.
        assertFalse(loader.adFuture.isDone)
        shadowOf(Looper.getMainLooper()).idle()
        // A zero wait is enough because the failed load has already completed the future with null
        // and set the container to GONE.
        assertNull(loader.adFuture.get(0, TimeUnit.MILLISECONDS))
        assertEquals(View.GONE, container.visibility)
    }
}
