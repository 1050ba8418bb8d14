package com.example.myapplication.fragment

import app.barcode.util.MyCodeEvent
import app.qr.render.MyCode
import com.example.myapplication.core.MyCodeEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils
import threadlocal.ActionDispatcher

class SaveCodeSuspendLambda(
    private val code: MyCode,
    private val codeName: String,
    private val holder: HistoryCodesFragment
) {
    /**
     * The name is set on the shared object before saving, so a failed save still leaves the new
     * name in memory. Only the final callback switches to Main.
     */
    suspend fun saveCode() {
        code.name = codeName
        CodeUtils.repo.dao.insertCode(code)
        ActionDispatcher.instance.post(
            MyCodeEvent(MyCodeEventType.UPDATED, code)
        )
        withContext(Dispatchers.Main) { holder.onCodeUpdated(code) }
    }
}
