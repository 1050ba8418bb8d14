/*
 * Loads the code named by the intent's batchId into batchCode, then shows the screen on the main
 * dispatcher.
 */
package com.example.myapplication.ui

import app.utils.CodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateCodeLoadLambda(private val activity: CreateCodeActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val batchId = activity.intent.getIntExtra("batchId", -1)
        // Without a non-negative batchId, batchCode keeps its current value.
        if (batchId >= 0) {
            activity.batchCode = CodeUtils.repo.dao.getCodeById(batchId)
        }
        // The show step runs only after the lookup, so it sees the loaded batchCode.
        withContext(Dispatchers.Main) {
            CreateCodeShowLambda(activity)(this)
        }
    }
}
