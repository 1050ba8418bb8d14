/*
 * Coroutine step that writes a finished design from QrDesignerResultActivity to the gallery, using
 * the application context. It returns the flag and string that AppUtils gives back.
 */
package com.example.myapplication.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import app.ui.AppUtils

class SaveToGalleryLambda(private val activity: QrDesignerResultActivity, private val bitmap: Bitmap) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<Boolean, String> {
        val applicationContext = activity.applicationContext
        // Returns the result of AppUtils.saveImageToGallery unchanged; the scope argument is unused.
        return AppUtils.saveImageToGallery(applicationContext, bitmap)
    }
}
