package app.utils

import android.app.Activity
import android.content.Intent
import app.qr.color.QrColorDataHolder
import app.qr.color.QrColorEmpty
import app.qr.color.QrColorGradient
import app.qr.color.QrColorGradientList
import app.qr.color.QrColorSolid
import app.qr.color.QrColorUnspecified
import com.example.myapplication.model.qr_designer.QrColorMode
import com.example.myapplication.model.qr_designer.QrColorPosition
import com.example.myapplication.ui.ScanResultActivity

// The rest of CodeUtils's companion: members that wait for classes not yet built
// (app.qr.color.* and ScanResultActivity). Move them into CodeUtils.kt when those build.
abstract class CodeUtils {
    companion object {
        fun withColorAt(
            original: List<Pair<Any, Any>>,
            position: QrColorPosition,
            value: Int
        ): List<Pair<Any, Any>> {
            // Works on a copy, so the caller's list is never modified.
            val new = original.toMutableList()
            if (position == QrColorPosition.GradientStart) {
                // Position Solid leaves the list unchanged. An empty list throws
                // NoSuchElementException for the gradient positions.
                new[0] = original.first().copy(second = value)
            }
            if (position == QrColorPosition.GradientEnd) {
                // Replaces the final stop's value while keeping its first component. For example,
                // [(0f, A), (1f, B)] with GradientEnd and C becomes [(0f, A), (1f, C)]. On a
                // one-element list, start and end are the same entry.
                val last = original.last().copy(second = value)
                new.removeLast()
                new.add(last)
            }
            return new.toList()
        }

        // Unspecified and empty colors share one mode, and so do a single gradient and a gradient
        // list. Any other holder throws.
        fun toColorMode(color: QrColorDataHolder): QrColorMode {
            return when (color) {
                QrColorUnspecified -> QrColorMode.Unspecified
                QrColorEmpty -> QrColorMode.Unspecified
                is QrColorSolid -> QrColorMode.Solid
                is QrColorGradient -> QrColorMode.Gradient
                is QrColorGradientList -> QrColorMode.Gradient
                else -> throw IllegalStateException("not support $color")
            }
        }

        // Unspecified and empty colors read as 0. Gradients read the stop chosen by position.
        fun getColorValue(color: QrColorDataHolder, position: QrColorPosition): Int {
            return when (color) {
                is QrColorUnspecified -> 0x00
                is QrColorEmpty -> 0x00
                is QrColorSolid -> color.color
                is QrColorGradient -> getPairValueAt(color.colors, position)
                is QrColorGradientList -> getPairValueAt(color.colors, position)
                else -> throw IllegalStateException("not support $color")
            }
        }

        // Solid and GradientStart both read the first entry. Each entry's second value must be a
        // Number, or the cast throws ClassCastException.
        fun getPairValueAt(pair: List<Pair<Any, Any>>, position: QrColorPosition): Int {
            return when (position) {
                QrColorPosition.Solid -> (pair.first().second as Number).toInt()
                QrColorPosition.GradientStart -> (pair.first().second as Number).toInt()
                QrColorPosition.GradientEnd -> (pair.last().second as Number).toInt()
            }
        }

        fun openScanResult(activity: Activity, scanResultId: Int) {
            val intent = Intent(activity, ScanResultActivity::class.java)
            // ScanResultActivity reads the id from the "mycodeId" extra.
            intent.putExtra("mycodeId", scanResultId)
            activity.startActivity(intent)
        }
    }
}
