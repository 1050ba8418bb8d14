package com.example.myapplication.fragment

import com.example.myapplication.fragment.ResumeAction
import app.ui.AppUtils

class ScanFragmentResumedAction(
    private val fragment: ScanFragment
) : () -> Unit {

    /**
     * Each call asks for camera permission again, passing a new ResumeAction for this fragment.
     */
    override fun invoke() {
        val requester = ResumeAction(fragment, 11)
        AppUtils.requestCameraPermission(fragment, requester)
    }
}
