package com.example.myapplication.ui

import app.barcode.util.MyCodeEvent
import com.example.myapplication.core.MyCodeEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.MyCode
import app.utils.CodeUtils
import threadlocal.ActionDispatcher

class SaveCodeCoroutine(
    private val activity: CreateCodeActivity,
    private val code: MyCode
) : suspend (CoroutineScope) -> Unit {

    suspend fun invokeSuspend() {
        // batchId must be set before the insert so the stored row carries it.
        activity.createdCode?.let { batch ->
            code.batchId = batch.id
        }

        CodeUtils.insertCode(code)

        // The batch count grows only after the insert returns. Without createdCode the code is
        // saved with no batch update.
        activity.createdCode?.let { batch ->
            batch.batchCount++
            CodeUtils.repo.dao.insertCode(batch)
            ActionDispatcher.getInstance()
                .dispatch(MyCodeEvent(MyCodeEventType.UPDATED, batch))
        }

        withContext(Dispatchers.Main, CreateCodeOpenCoroutine(activity, code))
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
