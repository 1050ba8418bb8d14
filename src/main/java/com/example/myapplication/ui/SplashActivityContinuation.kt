package com.example.myapplication.ui

import kotlin.coroutines.Continuation

// Saved state of a suspended SplashActivity.loadAdsAndWait call
class SplashActivityContinuation(
    private val splashActivity: SplashActivity,
    private val completion: Continuation<*>?,
) {
    var startTime: Long = 0L
    var result: Any? = null
    var label: Int = 0
    var savedActivity: SplashActivity? = null

    /**
     * Stores the value, sets label's top bit and calls loadAdsAndWait again.
     */
    suspend fun resume(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return splashActivity.loadAdsAndWait()
    }
}
