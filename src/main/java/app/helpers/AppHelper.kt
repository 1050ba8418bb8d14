/*
 * Pairs a kind-selected helper for logging and toString with companion converters between stored
 * strings and QR designer values. The enum parsers return null for null input and a fixed default
 * for a name that matches no constant.
 */
package app.helpers

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import java.util.logging.Level
import kotlin.text.split
import kotlin.collections.ArrayList

class AppHelper(@JvmField val kind: Int) {

    constructor(layout: ConstraintLayout, kind: Int) : this(kind)

    // Only kind 15 writes the message to standard output
    fun log(
        level: Level,
        msg: String
    ) {
        when (kind) {
            15 -> println("[$level] $msg")
            else -> if (level != Level.OFF) {
                level.intValue()
            }
        }
    }

    fun log(
        level: Level,
        msg: String,
        thrown: Throwable
    ) {
        when (kind) {
            // The throwable is not printed; only the level and the message reach standard output.
            15 -> println("[$level] $msg")
            else -> if (level != Level.OFF) {
                level.intValue()
                Log.getStackTraceString(thrown)
            }
        }
    }


    override fun toString(): String {
        // kind 26 stands for the rectangle shape
        return when (kind) {
            // Other kinds use Any.toString, which gives the class name and hash code.
            26 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object{
        @JvmField
        var instance: AppHelper? = null

        fun parseBitmapScaleType(name: String?): QrBitmapScaleType? {
            // valueOf is case-sensitive and accepts only an exact constant name; any throw lands
            // in the catch.
            return try {
                if (name == null) null else QrBitmapScaleType.valueOf(
                    name
                )
            } catch (e: Throwable) {
                QrBitmapScaleType.FitXY
            }
        }

        fun parseLogoPaddingType(name: String?): QrLogoPaddingType? {
            return try {
                if (name == null) null else QrLogoPaddingType.valueOf(
                    name
                )
            } catch (e: Throwable) {
                QrLogoPaddingType.Empty
            }
        }

        fun parseShapeType(name: String?): QrShapeType? {
            return try {
                if (name == null) null else QrShapeType.valueOf(
                    name
                )
            } catch (e: Throwable) {
                QrShapeType.Default
            }
        }

        fun shapeTypeName(shapeType: QrShapeType?): String? {
            return if (shapeType == null) null else shapeType.name
        }

        fun parseRect(str_data: String?): Rect? {
            // isEmpty treats null and an empty string alike, so the !! below cannot throw.
            if (TextUtils.isEmpty(str_data)) {
                return null
            }
            val arr = str_data!!.split(",")
            val list: MutableList<Int> = ArrayList<Int>()
            for (str in arr) {
                // A part with spaces or non-digits makes parseInt throw NumberFormatException,
                // which is not caught here.
                list.add(Integer.valueOf(Integer.parseInt(str)))
            }
            // Text order is left,right,top,bottom but Rect takes left,top,right,bottom: "1,5,2,8"
            // gives left 1, top 2, right 5, bottom 8. Fewer than four parts throws
            // IndexOutOfBoundsException.
            return Rect(list[0], list[2], list[1], list[3])
        }

        /** The inverse of parseRect: "left,right,top,bottom", or null for no rect. */
        fun rectToString(rect: Rect?): String? {
            // Rect(1, 2, 5, 8) becomes "1,5,2,8".
            return if (rect == null) null else "${rect.left},${rect.right},${rect.top},${rect.bottom}"
        }

    }
}
