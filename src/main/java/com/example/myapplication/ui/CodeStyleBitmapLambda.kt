/*
 * Suspending step that renders CodeStyleActivity's code through BarcodeUtils and returns its
 * nullable bitmap as it is.
 */
package com.example.myapplication.ui

import android.graphics.Bitmap
import app.barcode.util.BarcodeUtils

class CodeStyleBitmapLambda(private val activity: CodeStyleActivity) {
    /**
     * Builds the bitmap from the activity's code, using the application context rather than the
     * activity.
     */
    suspend operator fun invoke(): Bitmap? {
        return BarcodeUtils.generateBitmap(activity.applicationContext, activity.myCode, true)
    }
}
