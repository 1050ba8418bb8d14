/*
 * Coroutine step that closes CodeStyleActivity and does nothing else.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class FinishMissingCodeLambda(private val activity: CodeStyleActivity) {
    /**
     * Suspends nothing; it only finishes the activity from a coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.finish()
    }
}
