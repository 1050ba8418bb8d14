/*
 * Puts the activity's bitmap, read when this runs, into the code image view.
 */
package com.example.myapplication.ui

import kotlinx.coroutines.CoroutineScope

class SetBitmapLambda(val activity: ShowCodeActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.ivCode.setImageBitmap(activity.bitmap)
    }
}
