package com.example.myapplication.ui

import kotlin.Unit
import app.qr.render.MyCode
import app.utils.CodeUtils

class ScanDemoResumedLambda(
    private val activity: ScanDemoActivity,
    private val demoMyCode: MyCode,
) : () -> Unit {

    /**
     * Opens the result of the demo code, then finishes the scan demo so back does not return to it.
     */
    override fun invoke() {
        val context = activity
        CodeUtils.openScanResult(context, demoMyCode.id)
        context.finish()
    }
}
