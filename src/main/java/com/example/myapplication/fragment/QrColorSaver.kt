package com.example.myapplication.fragment

import codes.QrCode

class QrColorSaver(
    private val code: QrCode,
    private val fragment: HistoryCodesFragment
) {

    /**
     * Called from QrDesignerInitCoroutine inside Dispatchers.Main, after the code has been
     * deleted.
     */
    suspend fun save() {
        fragment.getAdapter().insert(code)
    }
}
