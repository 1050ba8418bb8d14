package com.example.myapplication.ui

import kotlinx.coroutines.delay

class PreAdFinishLambda(private val activity: PreAdActivity) {
    suspend operator fun invoke() {
        delay(PreAdActivity.delay)
        // Finishes the activity before showAd runs; if showAd is null, that step is skipped.
        activity.finish()
        PreAdActivity.showAd?.invoke()
    }
}
