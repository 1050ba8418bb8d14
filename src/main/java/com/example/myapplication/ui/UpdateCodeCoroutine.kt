package com.example.myapplication.ui

import app.barcode.util.MyCodeEvent
import com.example.myapplication.core.MyCodeEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.MyCode
import app.utils.CodeUtils
import threadlocal.ActionDispatcher

class UpdateCodeCoroutine(
    private val code: MyCode,
    private val codeText: String,
    private val activity: BatchCodesActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Renames, persists and announces UPDATED before rebinding on Main, so listeners and the row
     * see the stored name.
     */
    suspend fun invokeSuspend() {
        code.name = codeText
        CodeUtils.repo.dao.insertCode(code)
        ActionDispatcher.getInstance().dispatch(MyCodeEvent(MyCodeEventType.UPDATED, code))
        withContext(Dispatchers.Main, BatchCodesBindCoroutine(code, activity))
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
