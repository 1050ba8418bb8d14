/*
 * Looks up a stored code by the intent's id and then runs one of three main-thread steps: finish
 * when the id is missing or negative, finish when no code matches, or show the code's details.
 */
package com.example.myapplication.ui

import app.utils.CodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the code named in the intent and updates the screen on the main thread.
class ShowCodeCoroutine(val activity: ShowCodeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = activity.intent.getIntExtra("mycodeId", -1)

        // A missing extra yields the default -1, so it ends up here.
        if (id < 0) {
            withContext(
                Dispatchers.Main,
                FinishScreenLambda(activity)
            )
            return
        }

        // The lookup runs on whichever dispatcher invoked this coroutine, before any switch to the
        // main thread.
        val myCode = CodeUtils.repo.dao.getCodeById(id)
        if (myCode == null) {
            withContext(
                Dispatchers.Main,
                FinishCodeLambda(activity)
            )
            return
        }

        activity.myCode = myCode
        withContext(
            Dispatchers.Main,
            ShowCodeDetailsLambda(activity)
        )
    }
}
