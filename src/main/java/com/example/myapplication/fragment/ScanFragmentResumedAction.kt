package com.example.myapplication.fragment

import adapter.MultiAdapter
import app.ui.AppUtils

class ScanFragmentResumedAction(
    private val fragment: ScanFragment
) : () -> Unit {

    /**
     * Each call asks for camera permission again, passing a new permission callback for this
     * fragment: granted or not, the scan screen then shows what the permission allows.
     */
    override fun invoke() {
        val requester = MultiAdapter(fragment, 11)
        AppUtils.requestCameraPermission(fragment) { allGranted, _, _ ->
            if (allGranted) requester.onGranted() else requester.onDenied()
        }
    }
}
