/*
 * Reads a code id from the launching intent's "mycodeId" extra, loads that code, then loads the
 * codes in its batch and hands them to the UI on the main dispatcher. An absent or negative id
 * closes the screen, and an unknown id goes to the missing-code step. Both of these exits return
 * before activity.myCode is assigned.
 */
package com.example.myapplication.ui

import app.utils.CodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BatchCodesLoadLambda(
    private val activity: BatchCodesActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val intExtra = activity.intent.getIntExtra("mycodeId", -1)
        // -1 is the default when the extra is absent, so an absent id and a negative id both end
        // here.
        if (intExtra < 0) {
            withContext(Dispatchers.Main) { BatchCodesFinishLambda(activity).invoke(this) }
            return
        }

        // The dao calls run on the caller's dispatcher; only the UI steps switch to Main.
        val code = CodeUtils.repo.dao.getCodeById(intExtra)
        if (code == null) {
            withContext(Dispatchers.Main) { BatchCodesMissingCodeLambda(activity).invoke(this) }
            return
        }

        activity.myCode = code
        val values = CodeUtils.repo.dao.getCodesByBatchId(activity.myCode.id)
        withContext(Dispatchers.Main) { BatchCodesUpdateLambda(activity, values).invoke(this) }
    }
}
