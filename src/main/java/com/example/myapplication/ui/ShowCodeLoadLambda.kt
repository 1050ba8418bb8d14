/*
 * Renders the ShowCodeActivity's current code, which must already be set in activity.myCode. With
 * no qrOptions it draws a plain bitmap through BarcodeUtils. Otherwise it passes the style to
 * QrRenderInputMapper and gives the result, with the raw value, to QrCodeDrawable. Each result
 * reaches the activity through a small lambda on the main dispatcher, and a null bitmap goes to
 * FinishCodeLambda instead.
 */
package com.example.myapplication.ui

import app.qr.render.QrRenderInputMapper
import app.barcode.util.BarcodeUtils
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowCodeLoadLambda(
    private val hostActivity: ShowCodeActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val activity = hostActivity
        val style = activity.myCode.qrOptions
        if (style == null) {
            // Without a style the code is drawn as a plain bitmap
            val bitmap = BarcodeUtils.generateBitmap(
                activity.applicationContext,
                activity.myCode,
                true,
            )
            // The bitmap field is assigned before the null check, so it holds null when generation
            // fails.
            activity.bitmap = bitmap
            if (bitmap == null) {
                withContext(Dispatchers.Main) { FinishCodeLambda(activity).invoke(this) }
                return
            }
            withContext(Dispatchers.Main) { SetBitmapLambda(activity).invoke(this) }
            return
        }

        // A null rawValue becomes an empty string, so drawing still goes ahead.
        val overlay = QrData.Text(activity.myCode.rawValue.orEmpty())
        val context = activity.applicationContext
        // Only the style mapping moves to the IO dispatcher.
        val drawable = withContext(Dispatchers.IO) {
            QrRenderInputMapper(style, context).map()
        }

        val drawableValue = QrCodeDrawable(overlay, drawable)
        withContext(Dispatchers.Main) {
            SetImageDrawableLambda(activity, drawableValue).invoke(this)
        }
    }
}
