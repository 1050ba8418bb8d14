/*
 * Sets up process-wide services when the app starts and shows an app-open ad each time the whole
 * app returns to the foreground. onCreate runs in a fixed order: it publishes the singleton,
 * starts Firebase, opens MMKV and counts launches, wires the Room-backed code repository,
 * registers both observers, starts AppsFlyer and re-applies the saved language. The activity
 * callbacks keep currentActivity pointing at the latest created or resumed screen. The process
 * ON_START handler reads that activity to decide whether to open NuiOpenAdActivity on top of it,
 * using the cooldown timestamp kept in AppOpenAdHolder.
 */
package com.example.myapplication

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenAdHolder
import loader.MmkvLoader
import app.analytics.AnalyticsHolder
import app.barcode.util.CodeRepository
import app.ui.MmkvStore
import com.appsflyer.AppsFlyerLib
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import androidx.room.Room
import com.example.myapplication.core.MyDatabase
import com.example.myapplication.ad.NuiOpenAdActivity
import com.example.myapplication.ui.GuideActivity
import com.example.myapplication.ui.LauncherActivity
import com.example.myapplication.ui.SplashActivity
import com.google.android.gms.ads.AdActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import app.utils.CodeUtils
import java.util.Locale

class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set on create and resume but not cleared by these callbacks, so it can still hold a
     * destroyed activity.
     */
    var currentActivity: Activity? = null
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) {
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
    override fun onCreate() {
        super.onCreate()
        // Assigned first so the companion instance is usable by anything the later setup steps
        // trigger.
        instance = this
        FirebaseApp.initializeApp(this)
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this)
        MMKV.initialize(this, "${filesDir.absolutePath}/mmkv", null, MMKVLogLevel.LevelInfo)
        run {
            // If defaultMMKV throws IllegalStateException, MMKV is initialized again with
            // MmkvLoader and the lookup retried; if that also fails, MmkvStore.kv keeps its old
            // value.
            try {
                MmkvStore.kv = MMKV.defaultMMKV()
            } catch (e: IllegalStateException) {
                try {
                    val loader = MmkvLoader()
                    MMKV.initialize(
                        this,
                        filesDir.absolutePath + "/mmkv",
                        loader,
                        MMKVLogLevel.LevelInfo
                    )
                    MmkvStore.kv = MMKV.defaultMMKV()
                } catch (e: Throwable) {
                    // MMKV is unavailable, skip log level and launch counting
                    return@run
                }
            }
            // Initialization logs at Info level; logging is silenced only after a store is
            // obtained.
            MMKV.setLogLevel(MMKVLogLevel.LevelNone)
            MmkvStore.kv?.let {
                // Counts process starts rather than screen openings, e.g. a stored 4 becomes 5 on
                // the next cold start.
                val freq = it.getInt("launch_count", 0)
                MmkvStore.kv?.putInt("launch_count", freq + 1)
            }
        }
        CodeRepository().apply {
            // Room's build() does not open the database file here; the repository is then shared
            // through CodeUtils.repo.
            this.dao = Room.databaseBuilder(
                this@MyApplication,
                MyDatabase::class.java,
                "mycodedb"
            ).build().getMyDao()
            CodeUtils.repo = this
        }

        // ON_START from ProcessLifecycleOwner fires once when the first activity of the app
        // starts, not for every activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        registerActivityLifecycleCallbacks(this)
        // Re-apply the saved app language if it differs from the currently applied locale
        val lang = MmkvStore.kv?.getString("my_lang", "") ?: ""
        val savedLocale = SPUtils.getInstance("Utils").getString("KEY_LOCALE", "")
        var locale: Locale? = null
        // A locale is read only when one was explicitly saved and it is not the follow-system
        // marker.
        if (!TextUtils.isEmpty(savedLocale) && "VALUE_FOLLOW_SYSTEM" != savedLocale) {
            locale = LanguageUtils.getAppliedLanguage()
        }
        // Example: applied locale "en" and stored my_lang "fr" re-applies French; an empty my_lang
        // never changes anything.
        if (locale != null && locale.language != lang && !TextUtils.isEmpty(lang)) {
            LanguageUtils.applyLanguage(Locale(lang), false)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // No ad is shown over the excluded screens, including the ad activity itself.
        val activity = currentActivity ?: return
        if (activity is AdActivity) return
        if (activity is SplashActivity) return
        if (activity is GuideActivity) return
        if (activity is NuiOpenAdActivity) return
        if (activity is LauncherActivity) return
        if (AppOpenAdHolder.instance == null) return

        // Cooldown: skip if an ad was shown less than a minute ago
        val timeSince = System.currentTimeMillis() - AppOpenAdHolder.lastShownTime
        // Example: ad shown 30 s ago, this start is skipped and the time is cleared, so the next
        // foreground event shows an ad even 10 s later.
        if (AppOpenAdHolder.lastShownTime > 0 && timeSince < 60000L) {
            AppOpenAdHolder.lastShownTime = 0
            return
        }

        activity.startActivity(
            Intent(activity, NuiOpenAdActivity::class.java)
        )
    }

    companion object {
        /**
         * Reading it before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: MyApplication
    }
}
