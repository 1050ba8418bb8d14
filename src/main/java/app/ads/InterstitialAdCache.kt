package app.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

object InterstitialAdCache {
    val cache = HashMap<String, Pair<InterstitialAd, Long>>()
    val loadingAds = HashMap<String, AtomicBoolean>()

    /**
     * Also used by showAd as the 15-second minimum gap between shows when respectTime is set.
     */
    val loadTimeout = 15000L
    /**
     * One hour: 1 × 60 × 60 × 1000 = 3,600,000 ms.
     */
    private const val cacheTtl = 1 * 60 * 60 * 1000L

    /**
     * The one interstitial unit: preloads and shows use it, so a shown ad is the one preloaded.
     */
    const val defaultAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ"

    var lastShownTime = 0L

    /**
     * Проверяет, истёк ли срок
     * хранения кэша
     */
    fun isExpired(time: Long) =
        (SystemClock.elapsedRealtime() - time) > cacheTtl

    /**
     * Возвращает true, если в кэше
     * есть неистёкшая реклама
     */
    fun hasCachedAd(): Boolean {
        val id = defaultAdUnitId

        if (!cache.containsKey(id)) return false

        val (ad, time) = cache[id]!!

        if (isExpired(time)) {
            cache.remove(id)
            return false
        }

        return true
    }

    /**
     * Предзагружает интерстициал
     */
    @JvmStatic
    fun preloadAd(context: Context, id: String) {
        val loadTask = InterstitialLoadTask(context, id)

        AppOpenAdHolder.initialized

        loadTask.run()
    }

    /**
     * Показывает интерстициал. <br />
     * Коллбэк получает true, если реклама была показана и закрыта,
     * и false, если показать её нельзя; respectTime включает проверку
     * интервала между показами
     */
    @JvmStatic
    fun showAd(
        activity: Activity?, id: String,
        callback: (Boolean) -> Unit,
        respectTime: Boolean
    ) {
        // Every early return invokes callback(false) exactly once.
        if (!AppOpenAdHolder.initialized.get()) return callback(false)

        if (
            respectTime && (SystemClock.elapsedRealtime() - lastShownTime) < loadTimeout
        ) return callback(false)

        if (!cache.containsKey(id)) return callback(false)

        if (activity == null) return callback(false)

        // The ad is removed before the expiry check, so an expired ad is dropped, and an ad is
        // shown at most once.
        val (ad, time) = cache.remove(id)!!

        if (isExpired(time)) return callback(false)

        with(ad) {
            fullScreenContentCallback =
                FullScreenCallback(0, callback)
            // activity is non-null here: a null one returned above, with the ad still cached.
            show(activity)
        }
    }

    /**
     * Показывает рекламу с дефолтным дата-юнитом
     */
    fun showDefaultAd(activity: Activity?, callback: (Boolean) -> Unit) =
        showAd(activity, defaultAdUnitId, callback, true)
}
