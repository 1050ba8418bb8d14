package com.example.myapplication.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.barcode.util.AddCreateBatchCodeEvent
import app.utils.CodeUtils

/**
 * The event's group becomes the current batch and its members are loaded by its id. Items are appended,
 * not cleared, so any earlier batchItems stay. The state is set before the main-thread redraw so
 * that the redraw shows it.
 */
suspend fun CreateBatchFragment.selectCodeCoroutine(code: AddCreateBatchCodeEvent) {
    this@selectCodeCoroutine.currentBatch = code.batchCode
    this@selectCodeCoroutine.batchItems.addAll(CodeUtils.repo.dao.getCodesByBatchId(code.batchCode.id))
    this@selectCodeCoroutine.isBatchMode = true

    withContext(Dispatchers.Main) {
        // 刷新界面
        refreshCoroutine()
    }
}
