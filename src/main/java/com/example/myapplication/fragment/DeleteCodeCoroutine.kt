/*
 * Deletes one code through CodeUtils, then removes it from the history fragment's list on the main
 * thread. The list therefore changes only after the deletion has returned.
 */
package com.example.myapplication.fragment

import app.qr.render.MyCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils

class DeleteCodeCoroutine(
    private val code: MyCode,
    private val fragment: HistoryCodesFragment
) {

    /**
     * Deletion runs on the caller's dispatcher and finishes first; only the adapter removal is
     * moved to Main.
     */
    suspend fun run() {
        CodeUtils.deleteCode(code)
        withContext(Dispatchers.Main) {
            RemoveDeletedCodeAction(code, fragment).run()
        }
    }
}
