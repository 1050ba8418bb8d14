package app.barcode.util

import app.qr.render.BarcodeItem
import com.example.myapplication.core.MyCodeEventType

/**
 * Equality and hashCode compare both eventType and myCode.
 */
data class MyCodeEvent(val eventType: MyCodeEventType, val myCode: BarcodeItem)
