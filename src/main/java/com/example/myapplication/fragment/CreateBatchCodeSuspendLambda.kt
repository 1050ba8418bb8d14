package com.example.myapplication.fragment

import app.barcode.util.MyCodeEvent
import app.qr.render.MyCode
import app.ui.SequenceGenerator
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils
import threadlocal.ActionDispatcher

class CreateBatchCodeSuspendLambda(
    private val fragment: CreateBatchFragment
) {
    suspend fun createBatch() {
        // Throws if the fragment is detached, before anything is saved.
        val requireContext = fragment.requireContext()
        val number = SequenceGenerator.next()
        // The name uses a second clock read, e.g. "Batch 123456-7", so it may differ slightly from
        // the timestamp field.
        val batch = MyCode(
            MyCodeType.CreateBatchGroup,
            System.currentTimeMillis(),
            MyCodeSource.CREATE,
            "",
            "Batch " + System.currentTimeMillis() + "-" + number,
            null,
            ).also { fragment.currentBatch = it }.apply {
                id = CodeUtils.repo.dao.insertCode(this).toInt()
            }
        ActionDispatcher.instance.post(
            MyCodeEvent(MyCodeEventType.ADDED, batch)
        )
        // The UI is notified only after the ADDED event has been posted.
        withContext(Dispatchers.Main) { fragment.onBatchCreated() }
    }
}
