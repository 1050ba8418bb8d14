/*
 * Converts between the QR library's bitmap scale and the stored QrBitmapScaleType.
 */
package scaletype

import app.render2.ScaleMode
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.github.alexzhirkevich.customqrgenerator.style.BitmapScale

/**
 * The check is by identity: anything that is not FIT_XY, including CENTER_CROP or any other scale,
 * maps to CenterCrop.
 */
fun BitmapScale.toQrBitmapScaleType(): QrBitmapScaleType =
    if (this === ScaleMode.FIT_XY) QrBitmapScaleType.FitXY else QrBitmapScaleType.CenterCrop

fun QrBitmapScaleType.toImageScale(): BitmapScale = when (this) {
    QrBitmapScaleType.FitXY -> ScaleMode.FIT_XY
    QrBitmapScaleType.CenterCrop -> ScaleMode.CENTER_CROP
}
