// Stand-in for com.octool.qrscanner.tool.ScannerTool, an outside tool that is not in the tree and
// not served; only the ads set-up calls it and uses no result, so both calls do nothing.
package com.octool.qrscanner.tool

import android.app.Application

object ScannerTool {
    @JvmStatic
    fun init(app: Application, kv: Any?) {
    }

    @JvmStatic
    fun scanCheck(adUnitId: String, ad: Any) {
    }
}
