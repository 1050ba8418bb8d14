/*
 * Puts a fixed drawable into the code image view; unlike the bitmap variant, the image is chosen
 * when the object is built.
 */
package com.example.myapplication.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

class SetImageDrawableLambda(
    val activity: ShowCodeActivity,
    val drawable: Drawable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.ivCode.setImageDrawable(drawable)
    }
}
