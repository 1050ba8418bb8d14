package app.barcode.util

import app.qr.render.MyCode
import com.example.myapplication.core.MyCodeEventType

/**
 * Equality and hashCode compare both type and myCode.
 */
data class MyCodeEvent(val type: MyCodeEventType, val myCode: MyCode)
