/*
 * Closes the code screen; run on the main thread when the code lookup finds nothing.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class FinishCodeLambda(val activity: ShowCodeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.finish()
    }
}
