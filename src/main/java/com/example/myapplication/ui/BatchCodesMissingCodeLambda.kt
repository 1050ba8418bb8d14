/*
 * Coroutine step for BatchCodesActivity that hides its loading view and then closes the screen.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class BatchCodesMissingCodeLambda(
    private val activity: BatchCodesActivity,
) {
    /**
     * Same steps as the finish lambda; used when no code exists for the requested id.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.hideLoading()
        activity.finish()
    }
}
