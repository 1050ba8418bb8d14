package app.ads

import java.util.concurrent.atomic.AtomicBoolean

object AppOpenAdHolder {
    val adsEnabled = AtomicBoolean(false)
    private var instance: AppOpenAdManager? = null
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
     * Stays 0 until markShownNow is called.
     */
    var lastShownTime: Long = 0L

    fun markShownNow() {
        lastShownTime = System.currentTimeMillis()
    }
}
