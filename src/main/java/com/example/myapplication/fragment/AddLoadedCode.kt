/*
 * Passes a single MyCode to the history fragment's adapter through addItem, naming the item
 * argument.
 */
package com.example.myapplication.fragment

import app.qr.render.MyCode

private fun addLoadedCode(
    scanCodeFragment: HistoryCodesFragment,
    it: MyCode
) {
    // Called once per loaded code, appending it to the fragment's adapter.
    scanCodeFragment.adapter.addItem(item = it)
}
