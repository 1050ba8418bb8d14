package com.example.myapplication.ui

import app.ads.NativeAdRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal suspend fun GuideActivity.guideLoadAdsCoroutine() {
    // Waits up to 3.5 s for the first ad; a timeout or failure is ignored.
    try {
        NativeAdRegistry.adLoaders[0].adFuture.get(3500L, TimeUnit.MILLISECONDS)
    } catch (e: Throwable) {
    }
    // Ads are inserted on the main thread whether or not the first ad arrived.
    withContext(Dispatchers.Main) {
        this@guideLoadAdsCoroutine.adInsertCoroutine()
    }
}
