/*
 * Renders a preview for each state the view model's flow emits.
 */
package com.example.myapplication.ui

class CodeStyleCollectLambda(private val activity: CodeStyleActivity) {
    suspend operator fun invoke() {
        activity.viewModel.stateFlow.collect { activity.showPreview(it) }
    }
}
