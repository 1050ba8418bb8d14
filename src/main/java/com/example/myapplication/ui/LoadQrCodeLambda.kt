package com.example.myapplication.ui

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import qr.QrExporter
import render.QrRenderer

class LoadQrCodeLambda(private val activity: QrDesignerResultActivity) {
    suspend operator fun invoke(scope: CoroutineScope): Drawable {
        val myCode = activity.myCode
        val applicationContext = activity.applicationContext
        // Options are built from the current myCode, so it must be set first.
        val options = QrRenderer.getInCompletePath(myCode, applicationContext)
        // The callback is passed as the content source, whose content is the raw value or an empty
        // string.
        return QrExporter.extracted(SaveResultCallback(activity), options)
    }
}
