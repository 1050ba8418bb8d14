/*
 * Hides the loading indicator and closes the batch-codes activity; the load step runs it on the
 * main dispatcher.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class BatchCodesFinishLambda(
    private val activity: BatchCodesActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.hideLoading()
        activity.finish()
    }
}
