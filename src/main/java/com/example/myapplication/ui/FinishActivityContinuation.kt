/*
 * Suspending helper that finishes the given ShowCodeActivity with one call.
 */
package com.example.myapplication.ui

suspend fun finishActivityContinuation(receiver: ShowCodeActivity) {
    receiver.finish()
}
