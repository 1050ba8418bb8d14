package com.example.myapplication.fragment

import androidx.lifecycle.withResumed
import kotlinx.coroutines.delay
import app.ui.AppUtils

suspend fun ScanFragment.resumeAfterDelay() {
    // Waits 200 ms, then the request below runs only while resumed.
    delay(200)
    // Throws LifecycleDestroyedException if the fragment is destroyed while waiting
    withResumed {
        AppUtils.requestPermissions(this) { observeCameraState() }
    }
}
