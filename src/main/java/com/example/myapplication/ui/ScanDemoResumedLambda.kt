package com.example.myapplication.ui

import kotlin.Unit
import navigation.openScanResult
import qrcode.MyCode

class ScanDemoResumedLambda(
    private val activity: ScanDemoActivity,
    private val demoMyCode: MyCode,
) : () -> Unit {

    /**
     * Opens the result for content1, then finishes the scan demo so back does not return to it.
     */
    override fun invoke() {
        val context = activity
        openScanResult(context, demoMyCode.content1)
        context.finish()
    }
}
