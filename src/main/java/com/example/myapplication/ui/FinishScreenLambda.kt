/*
 * Closes the code screen; used when the intent lacks a valid code id.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class FinishScreenLambda(val activity: ShowCodeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.finish()
    }
}
