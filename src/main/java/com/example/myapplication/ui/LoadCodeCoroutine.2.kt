package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils
import styling.CodeStyleSetup

class LoadCodeCoroutine(
    private val activity: CodeStyleActivity
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeSuspend() {
        // A missing extra yields -1. Any negative id skips the lookup entirely.
        val id = activity.intent.getIntExtra("mycodeId", -1)
        if (id < 0) {
            withContext(Dispatchers.Main, InvalidCodeIdCoroutine(activity))
        } else {
            // The lookup and styling run on the caller's dispatcher. Only the follow-up steps
            // switch to Main.
            val fetchedCode = CodeUtils.repo.dao.getCodeById(id)
            if (fetchedCode == null) {
                withContext(Dispatchers.Main, CodeNotFoundCoroutine(activity))
            } else {
                // Both fields are set before the Main step that reads the activity.
                activity.myCode = fetchedCode
                val result = CodeStyleSetup.applyStyle(fetchedCode, activity.getApplicationContext())
                activity.resultHandler = result
                withContext(Dispatchers.Main, CodeStyleSetupCoroutine(activity))
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
