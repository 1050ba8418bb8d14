package com.example.myapplication.ui

import drawables.CodeDrawable
import kotlinx.coroutines.CoroutineScope

/**
 * Changes a view, so it must run on the main thread.
 */
class SetImageDrawableLambda(
    val activity: ShowCodeActivity,
    val drawable: CodeDrawable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.codeImage.setImageDrawable(drawable)
    }
}
