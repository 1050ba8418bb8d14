/*
 * Saves a newly created code, links it to the activity's current batch if there is one, raises
 * that batch's count and posts an UPDATED event, then hands the code to the activity on the main
 * thread.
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

class SaveCodeCoroutine(
    private val activity: CreateCodeActivity,
    private val code: MyCode
) : suspend (CoroutineScope) -> Unit {

    suspend fun invokeSuspend() {
        // The batch id must be set before the insert below so that the stored code already carries
        // it.
        activity.batchCode?.let { batch ->
            code.batchId = batch.id
        }

        CodeUtils.insertCode(code)

        // The batch count grows only after the insert returns. Without batchCode the code is
        // saved with no batch update.
        activity.batchCode?.let { batch ->
            batch.batchCount++
            CodeUtils.repo.dao.insertCode(batch)
            EventBus.getDefault()
                .post(MyCodeEvent(MyCodeEventType.UPDATED, batch))
        }

        withContext(Dispatchers.Main) { activity.createCodeOpenCoroutine(code) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
