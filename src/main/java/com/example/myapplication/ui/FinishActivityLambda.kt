package com.example.myapplication.ui

/**
 * Suspendable block that finishes the style activity.
 */
class FinishActivityLambda(private val activity: CodeStyleActivity) {
    suspend operator fun invoke() {
        activity.finish()
    }
}
