package com.example.myapplication.ui

/**
 * Suspendable block that routes the splash activity onward.
 */
class SplashDelayLambda(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        activity.routeToNextScreen(activity)
    }
}
