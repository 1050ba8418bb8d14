package app.ads

import java.util.concurrent.atomic.AtomicBoolean

object AppOpenAdHolder {
    val adsEnabled = AtomicBoolean(false)
    /**
     * Set once the ads SDK has been started, which the consent step allows; loads and shows check it.
     */
    val initialized = AtomicBoolean(false)
    /**
     * Set by the ads start-up; stays null while ads may not be requested.
     */
    @get:JvmName("instanceOrNull")
    var instance: AppOpenAdManager? = null
    /**
     * Creates the manager on the first call and returns that same one afterwards.
     */
    fun getInstance(): AppOpenAdManager {
        if (instance == null) {
            instance = AppOpenAdManager()
        }
        return instance!!
    }

    /**
     * Stays 0 until markShownNow is called: when an app-open ad shows, or the app hands the user to
     * another app.
     */
    var lastShownTime: Long = 0L

    @JvmStatic
    fun markShownNow() {
        lastShownTime = System.currentTimeMillis()
    }
}
