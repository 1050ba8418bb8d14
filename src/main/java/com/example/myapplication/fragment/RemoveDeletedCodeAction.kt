/*
 * Updates the history screen after a deletion. The item leaves the adapter first, and only then
 * does the fragment refresh its empty state.
 */
package com.example.myapplication.fragment

import app.qr.render.MyCode

class RemoveDeletedCodeAction(
    private val code: MyCode,
    private val fragment: HistoryCodesFragment
) {

    /**
     * Called from DeleteCodeCoroutine inside Dispatchers.Main, after the code has been
     * deleted.
     */
    suspend fun run() {
        fragment.adapter.removeItem(code)
        fragment.updateEmptyState()
    }
}
