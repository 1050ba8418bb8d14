package com.example.myapplication.ui

import android.graphics.Bitmap
import util.CodeRepository

class CodeStyleSyncLambda(private val activity: CodeStyleActivity) {
    /**
     * Builds the bitmap from the activity's code, using the application context rather than the
     * activity.
     */
    suspend operator fun invoke(): Bitmap {
        return CodeRepository.generateBitmap(activity.applicationContext, activity.myCode, true)
    }
}
