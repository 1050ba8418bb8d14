package com.example.myapplication.fragment

import codes.QrCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils

class QrDesignerInitCoroutine(
    private val code: QrCode,
    private val fragment: HistoryCodesFragment
) {

    /**
     * Deletion runs on the caller's dispatcher and finishes first; only the adapter insert is
     * moved to Main.
     */
    suspend fun run() {
        CodeUtils.deleteCode(code)
        withContext(Dispatchers.Main) {
            QrColorSaver(code, fragment).save()
        }
    }
}
