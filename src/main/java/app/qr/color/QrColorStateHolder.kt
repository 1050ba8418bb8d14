/*
 * Keeps the colour of one QR element as a StateFlow of library vector colours (solid, linear
 * gradient, radial gradient or unspecified) and rebuilds it for each editor action. Every method
 * reads colorState.value and writes a complete new value, so collectors of colorStateFlow get one
 * emission per edit and never a partial state. setColorData loads stored data, and setColorMode
 * switches kind while carrying one colour over. setGradientOrientation and updateColor edit the
 * current value. updateColorIfNeeded converts it back to QrColorData and passes colours missing
 * from the default lists to ColorGenerator.
 */
package app.qr.color

import android.graphics.Color
import app.barcode.util.BarcodeUtils
import app.barcode.util.ColorGenerator
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.LinearGradient as LinearGradientColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.RadialGradient as RadialGradientColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid as SolidColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Unspecified as UnspecifiedColor
import app.utils.CodeUtils
import app.qr.util.ColorDataConverter
import app.qr.util.GradientOrientations
import com.example.myapplication.model.qr_designer.QrColorMode
import com.example.myapplication.model.qr_designer.QrColorPosition
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.LinearGradient.Orientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class QrColorStateHolder(
    defaultColor: QrColorDataHolder
) {
    /**
     * Only this class writes the state; outside code reads it through colorStateFlow.
     */
    private val colorState =
        MutableStateFlow(defaultColor)
    val colorStateFlow =
        colorState.asStateFlow()

    /**
     * Replaces the state outright, so no mode, stops or orientation of the previous value survive.
     */
    fun setColorData(qrColorData: QrColorData) {
        colorState.value =
            ColorDataConverter.toColorHolder(qrColorData)
    }

    /**
     * Requires the state to already be a linear or radial gradient: a solid or unspecified value
     * makes error() throw IllegalStateException, so callers switch to gradient mode first. The
     * stops are reused unchanged; only the gradient kind and, for linear, the orientation are
     * rebuilt.
     */
    fun setGradientOrientation(
        orientation: QrGradientOrientation
    ) {
        val curColorHolder =
            colorState.value

        val colors: List<Pair<Float, Int>> =
            when (curColorHolder) {
                is LinearGradientColor -> curColorHolder.colors
                is RadialGradientColor -> curColorHolder.colors
                else -> error("not support $curColorHolder")
            }

        // Orientations for which hasOrientation is false produce a RadialGradientColor
        // with the same stops.
        colorState.value =
            if (
                GradientOrientations.hasOrientation(orientation)
            ) {
                LinearGradientColor(
                    colors = colors,
                    orientation =
                        GradientOrientations.toVectorOrientation(
                            orientation
                        )
                )
            } else {
                RadialGradientColor(
                    colors = colors
                )
            }
    }

    fun setColorMode(mode: QrColorMode) {
        val curColorHolder =
            colorState.value
        val curColorMode =
            CodeUtils.toColorMode(
                curColorHolder
            )
        // Returning early when the mode is unchanged keeps the current stops and orientation
        // instead of resetting them.
        if (curColorMode == mode) return

        // Unspecified carries no colour, so it is set before any colour is read from the current
        // value.
        if (mode == QrColorMode.Unspecified) {
            colorState.value =
                UnspecifiedColor
            return
        }

        // The colour kept across the switch is the solid colour, a gradient's start colour, or
        // black when leaving unspecified. A gradient from red to blue switched to solid becomes
        // solid red.
        val curColor: Int =
            when (curColorMode) {
                QrColorMode.Solid -> {
                    CodeUtils.getColorValue(
                        curColorHolder,
                        QrColorPosition.Solid
                    )
                }

                QrColorMode.Gradient -> {
                    CodeUtils.getColorValue(
                        curColorHolder,
                        QrColorPosition.GradientStart
                    )
                }

                QrColorMode.Unspecified -> {
                    Color.BLACK
                }
            }

        when (mode) {
            QrColorMode.Solid -> {
                colorState.value =
                    SolidColor(
                        color = curColor
                    )
            }

            // Both stops, at 0 and 1, get the kept colour with a horizontal orientation, so the
            // new gradient looks exactly like the former solid colour until one end is edited.
            QrColorMode.Gradient -> {
                val colors: List<Pair<Float, Int>> =
                    listOf(
                        0f to curColor,
                        1f to curColor
                    )
                colorState.value =
                    LinearGradientColor(
                        colors = colors,
                        orientation =
                            Orientation.Horizontal
                    )
            }

            // Already handled by the early return above.
            QrColorMode.Unspecified -> Unit
        }
    }

    /**
     * Rewrites the given channels of one colour (the solid colour, or a gradient's start or end);
     * a null channel keeps its value.
     */
    fun updateColor(
        position: QrColorPosition,
        red: Int? = null,
        green: Int? = null,
        blue: Int? = null,
        alpha: Int? = null
    ) {
        val curColorHolder = colorState.value
        val old = CodeUtils.getColorValue(curColorHolder, position)
        // Null channels come from the current colour: red = 255 on 0xFF102030 gives 0xFFFF2030.
        // Channels are packed by shifting, so values are expected in 0..255.
        val color = Color.argb(
            alpha ?: Color.alpha(old), red ?: Color.red(old), green ?: Color.green(old), blue ?: Color.blue(old)
        )
        // A solid value ignores position and is rebuilt from the new colour. Gradients are copied,
        // so orientation and the other stop survive and only the stop picked by position changes.
        // Any other value is kept as is.
        @Suppress("UNCHECKED_CAST")
        colorState.value = when (curColorHolder) {
            is SolidColor -> SolidColor(color)
            is LinearGradientColor -> curColorHolder.copy(
                colors = CodeUtils.withColorAt(curColorHolder.colors, position, color) as List<Pair<Float, Int>>
            )
            is RadialGradientColor -> curColorHolder.copy(
                colors = CodeUtils.withColorAt(curColorHolder.colors, position, color) as List<Pair<Float, Int>>
            )
            else -> curColorHolder
        }
    }

    /**
     * Suspends only through ColorGenerator; matching against the BarcodeUtils defaults and presets
     * skips that call for colours already known.
     */
    suspend fun updateColorIfNeeded() {
        val curColorHolder =
            colorState.value
        val curColorData =
            ColorDataConverter.toColorData(
                curColorHolder
            )

        val colorMode =
            CodeUtils.toColorMode(
                curColorHolder
            )

        when (colorMode) {
            QrColorMode.Solid -> {
                val curColor = curColorData
                if (
                    curColor !in
                    BarcodeUtils.getDefaultColors()
                ) {
                    // need generate
                    ColorGenerator
                        .generateSolid(curColor)
                }
            }

            QrColorMode.Gradient -> {
                // A gradient whose ends are equal is collapsed to one colour, checked against the
                // solid defaults rather than the gradient presets; colorStart!! throws if the
                // converted data has no start colour.
                if (
                    curColorData.colorStart ==
                    curColorData.colorEnd
                ) {
                    val color =
                        QrColorData(
                            curColorData
                                .colorStart!!
                        )
                    // need generate
                    if (
                        color !in
                        BarcodeUtils.getDefaultColors()
                    ) {
                        ColorGenerator
                            .generateSolid(color)
                    }

                    // Runs whether or not generation happened, so in this case the state is always
                    // replaced by the data built from the single colour.
                    setColorData(color)
                } else {
                    if (
                        curColorData !in
                        BarcodeUtils.getGradientPresets()
                    ) {
                        ColorGenerator
                            .generateGradient(
                                curColorData
                            )
                    }
                }
            }

            // Nothing to check when there is no colour.
            QrColorMode.Unspecified -> Unit
        }
    }
}
