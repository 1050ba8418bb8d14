package com.example.myapplication.fragment

import app.qr.render.CodeItem

private fun ReloadCodesLambda(
    scanCodeFragment: HistoryCodesFragment,
    it: CodeItem
) {
    // Called once per loaded code, appending it to the fragment's adapter.
    scanCodeFragment.adapter.addItem(item = it)
}
