package com.example.myapplication.fragment

import app.qr.render.MyCode

class QrColorSaver(
    private val code: MyCode,
    private val fragment: HistoryCodesFragment
) {

    /**
     * Called from QrDesignerInitCoroutine inside Dispatchers.Main, after the code has been
     * deleted.
     */
    suspend fun save() {
        fragment.adapter.removeItem(code)
        fragment.updateEmptyState()
    }
}
