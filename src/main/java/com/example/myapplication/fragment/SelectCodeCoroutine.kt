package com.example.myapplication.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.CodeHolder
import app.utils.CodeUtils

/**
 * code.code must be non-null, or the id lookup throws NullPointerException. Items are appended,
 * not cleared, so any earlier batchItems stay. The state is set before the main-thread redraw so
 * that the redraw shows it.
 */
suspend fun CreateBatchFragment.selectCodeCoroutine(code: CodeHolder) {
    this@selectCodeCoroutine.currentBatch = code.code
    this@selectCodeCoroutine.batchItems.addAll(CodeUtils.repo.dao.getCodesByBatchId(code.code!!.id))
    this@selectCodeCoroutine.selecting = true

    withContext(Dispatchers.Main) {
        // 刷新界面
        refreshCoroutine()
    }
}
