package com.example.myapplication.ui

import kotlin.coroutines.Continuation

// Saved state of a suspended SplashActivity.routeToNextScreen call
class RouteContinuation(
    private val activity: SplashActivity,
    private val completion: Continuation<*>?,
) {
    var state: Any? = null
    var label: Int = 0
    var savedActivity: SplashActivity? = null

    /**
     * Stores the value, sets label's top bit and runs routeToNextScreen again.
     */
    suspend fun resume(value: Any?): Any? {
        state = value
        label = label or Int.MIN_VALUE
        return activity.routeToNextScreen(activity)
    }
}
