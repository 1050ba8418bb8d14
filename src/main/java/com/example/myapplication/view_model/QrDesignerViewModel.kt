/*
 * Holds the editable state of a QR design and publishes it as one StateFlow of QrVectorOptions.
 * Each section gets its own holder, seeded from the starting options: four color holders, three
 * shape holders, a logo binding and a background state. stateFlow groups their flows into the
 * seven positional entries CombineFlow expects, so an edit in any holder produces a new options
 * value. brushFor gives callers the color holder for a color type.
 */
package com.example.myapplication.view_model

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.details.DetailsBinding
import app.qr.color.QrColorStateHolder
import app.qr.color.QrShapeStateHolder
import com.example.myapplication.model.qr_designer.QrColorType
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground as QrBackdrop
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors as QrColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes as QrShapes
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Solid as SolidColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.Unspecified as UnspecifiedColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.style.QrHighlighting as HighlightOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import app.render2.DefaultCodeShape
import app.render2.QrOffset

class QrDesignerViewModel(qrVectorOptions: QrVectorOptions) : ViewModel() {
    /**
     * Each brush starts from the matching color of the starting options, and its colorStateFlow
     * feeds the QrColors entry of stateFlow.
     */
    val darkBrush = QrColorStateHolder(qrVectorOptions.colors.dark)
    val lightBrush = QrColorStateHolder(qrVectorOptions.colors.light)
    val frameBrush = QrColorStateHolder(qrVectorOptions.colors.frame)
    val ballBrush = QrColorStateHolder(qrVectorOptions.colors.ball)

    /**
     * Each shape holder starts from the matching shape of the starting options, and its state flow
     * feeds the QrShapes entry of stateFlow.
     */
    val darkShape = QrShapeStateHolder(qrVectorOptions.shapes.darkPixel)
    val frameShape = QrShapeStateHolder(qrVectorOptions.shapes.frame)
    val ballShape = QrShapeStateHolder(qrVectorOptions.shapes.ball)

    /**
     * stateFlow casts firstImage, firstText, thirdText, fourthText and fifthText to fixed flow
     * types, so the binding must store exactly those types there or construction throws.
     */
    val logoState = DetailsBinding(qrVectorOptions.logo)
    /**
     * Supplies the padding and offset entries, the background image, and the brush that brushFor
     * returns for Background.
     */
    val backgroundState = QrBackgroundState(qrVectorOptions)

    /**
     * CombineFlow reads entries by index, so keep this order: Float, QrOffset, QrShapes,
     * DefaultCodeShape, QrColors, QrVectorLogo, QrBackdrop. The light shape and code shape have no
     * editor and are wrapped in fixed flows so combine still gets a value. Eagerly starts
     * collecting at once; the initial options are the value until every source has emitted.
     */
    val stateFlow: StateFlow<QrVectorOptions> = CombineFlow(
        arrayOf<Flow<Any?>>(
            backgroundState.paddingFlow,
            backgroundState.offsetFlow,
            combine(
                darkShape.state,
                MutableStateFlow(qrVectorOptions.shapes.lightPixel).asStateFlow(),
                frameShape.state,
                ballShape.state
            ) { dark, light, frame, ball -> QrShapes(dark, light, ball, frame) },
            MutableStateFlow(qrVectorOptions.codeShape).asStateFlow(),
            combine(
                darkBrush.colorStateFlow,
                lightBrush.colorStateFlow,
                ballBrush.colorStateFlow,
                frameBrush.colorStateFlow
            ) { dark, light, ball, frame -> QrColors(dark, light, ball, frame) },
            combine(
                logoState.firstImage as StateFlow<Drawable?>,
                logoState.firstText as StateFlow<Boolean>,
                logoState.thirdText as StateFlow<Float>,
                logoState.fourthText as StateFlow<QrVectorLogoPadding>,
                (logoState.fifthText as QrShapeStateHolder<QrVectorLogoShape>).state
            ) { drawable, proportional, size, padding, shape ->
                buildLogo(drawable, proportional, size, padding, shape)
            },
            combine(
                backgroundState.image,
                backgroundState.brush.colorStateFlow
            ) { drawable, color -> QrBackdrop(drawable, color = color) }
        )
    ).stateIn(viewModelScope, SharingStarted.Eagerly, qrVectorOptions)

    /**
     * The no-argument constructor starts the designer from defaultOptions().
     */
    constructor() : this(defaultOptions())

    /**
     * Every color type maps to a holder whose flow stateFlow watches, so setting a color through
     * the returned holder updates stateFlow.
     */
    fun brushFor(type: QrColorType): QrColorStateHolder = when (type) {
        QrColorType.Dark -> darkBrush
        QrColorType.Light -> lightBrush
        QrColorType.Frame -> frameBrush
        QrColorType.Ball -> ballBrush
        // Background is the only type served by backgroundState rather than by one of the four
        // brush fields; its flow feeds the backdrop entry.
        QrColorType.Background -> backgroundState.brush
    }

    /**
     * defaultOptions lives in the companion so the secondary constructor can call it before any
     * instance exists.
     */
    companion object {
        /**
         * Uses padding 0.2f and a zero offset. The dark color is solid black and the other three
         * are unspecified. 0xFF000000 is a Long literal above Int range, and toInt keeps its bits,
         * giving -16777216. The error correction and highlighting given here are not among
         * CombineFlow's seven values, so only the initial stateFlow value carries them.
         */
        fun defaultOptions() = QrVectorOptions(
            0.2f,
            QrOffset(0f, 0f),
            QrShapes(),
            DefaultCodeShape,
            QrColors(
                SolidColor(0xFF000000.toInt()),
                UnspecifiedColor,
                UnspecifiedColor,
                UnspecifiedColor
            ),
            QrVectorLogo(),
            QrBackdrop(),
            QrErrorCorrectionLevel.Auto,
            HighlightOptions()
        )
    }
}
