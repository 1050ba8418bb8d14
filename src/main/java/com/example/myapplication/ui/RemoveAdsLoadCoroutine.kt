package com.example.myapplication.ui

import app.billing.PurchaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

internal suspend fun RemoveAdsActivity.removeAdsLoadCoroutine() {
    // Waits up to 15 s for the connection; a timeout or failure is ignored.
    try {
        PurchaseManager.connect().get(15000L, TimeUnit.MILLISECONDS)
    } catch (e: Throwable) {
    }
    // The price label updates on the main thread even if the connection never completed.
    withContext(Dispatchers.Main) {
        this@removeAdsLoadCoroutine.priceLabelCoroutine()
    }
}
