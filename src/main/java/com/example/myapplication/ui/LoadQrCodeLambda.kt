/*
 * Turns the activity's current code into a drawable QR image, mapping its stored options to render
 * options.
 */
package com.example.myapplication.ui

import android.graphics.drawable.Drawable
import app.qr.render.QrRenderInputMapper
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import kotlinx.coroutines.CoroutineScope

class LoadQrCodeLambda(private val activity: QrDesignerResultActivity) {
    suspend operator fun invoke(scope: CoroutineScope): Drawable {
        val myCode = activity.myCode
        val applicationContext = activity.applicationContext
        // Requires myCode and its qrOptions to be set; a null qrOptions throws here.
        val options = QrRenderInputMapper(myCode.qrOptions!!, applicationContext).map()
        return QrCodeDrawable(SaveResultCallback(activity), options)
    }
}
