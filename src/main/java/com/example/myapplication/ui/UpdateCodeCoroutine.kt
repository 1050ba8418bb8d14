/*
 * Renames a code to the given text, writes it back through the dao and posts an UPDATED event,
 * then rebinds it in the batch codes screen on the main thread.
 */
package com.example.myapplication.ui

import app.barcode.util.MyCodeEvent
import com.example.myapplication.core.MyCodeEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.qr.render.MyCode
import app.utils.CodeUtils
import org.greenrobot.eventbus.EventBus

class UpdateCodeCoroutine(
    private val code: MyCode,
    private val codeText: String,
    private val activity: BatchCodesActivity
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeSuspend() {
        code.name = codeText
        // The dao's insertCode also stores the changed name of an existing code.
        CodeUtils.repo.dao.insertCode(code)
        EventBus.getDefault().post(MyCodeEvent(MyCodeEventType.UPDATED, code))
        withContext(Dispatchers.Main) { batchCodesBindCoroutine(code, activity) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
