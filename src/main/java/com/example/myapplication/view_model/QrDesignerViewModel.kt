package com.example.myapplication.view_model

import androidx.appcompat.widget.W0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.details.DetailsBinding
import app.qr.color.QrColorStateHolder
import colorutil.ColorConversions
import com.example.myapplication.model.qr_designer.QrColorType
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import details.DetailsState
import details.QrBackdrop
import details.QrColors
import details.QrShapes
import details.SolidColor
import details.UnspecifiedColor
import highlight.HighlightOptions
import holder.ApkEntryResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import options.QrVectorOptions
import app.render2.IdentityScale
import app.render2.QrOffset

class QrDesignerViewModel(qrVectorOptions: QrVectorOptions) : ViewModel() {
    /**
     * Each holder starts from its matching initial colour. The colour combine below lists ball
     * before frame and passes them to QrColors in that order.
     */
    val darkBrush = QrColorStateHolder(qrVectorOptions.colors.dark)
    val lightBrush = QrColorStateHolder(qrVectorOptions.colors.light)
    val frameBrush = QrColorStateHolder(qrVectorOptions.colors.frame)
    val ballBrush = QrColorStateHolder(qrVectorOptions.colors.ball)

    val darkShape = ApkEntryResult(qrVectorOptions.shapes.dark)
    val frameShape = ApkEntryResult(qrVectorOptions.shapes.frame)
    val ballShape = ApkEntryResult(qrVectorOptions.shapes.ball)

    val shapeFlows = DetailsBinding(qrVectorOptions.background)
    val backgroundState = W0_2(qrVectorOptions)

    /**
     * CombineFlow reads entries by index, so keep this order: Float, QrOffset, QrShapes,
     * IdentityScale, QrColors, DetailsState, QrBackdrop. The light shape and code shape have no
     * editor and are wrapped in fixed flows so combine still gets a value. Eagerly starts
     * collecting at once; the initial options are the value until every source has emitted.
     */
    val stateFlow: StateFlow<QrVectorOptions> = CombineFlow(
        arrayOf<Flow<Any?>>(
            backgroundState.package__3,
            backgroundState.this__3,
            combine(
                darkShape.state,
                MutableStateFlow(qrVectorOptions.shapes.light).asStateFlow(),
                frameShape.state,
                ballShape.state
            ) { dark, light, frame, ball -> QrShapes(dark, light, frame, ball) },
            MutableStateFlow(qrVectorOptions.codeShape).asStateFlow(),
            combine(
                darkBrush.colorStateFlow,
                lightBrush.colorStateFlow,
                ballBrush.colorStateFlow,
                frameBrush.colorStateFlow
            ) { dark, light, ball, frame -> QrColors(dark, light, ball, frame) },
            combine(
                shapeFlows.drawable,
                shapeFlows.proportional,
                shapeFlows.density,
                shapeFlows.horizontal,
                shapeFlows.vertical.state
            ) { drawable, proportional, density, horizontal, vertical ->
                DrawableStyleLambda(drawable, proportional, density, horizontal, vertical)
            },
            combine(
                backgroundState.extends__3,
                backgroundState.Hello.colorStateFlow
            ) { drawable, color -> QrBackdrop(drawable, color = color) }
        )
    ).stateIn(viewModelScope, SharingStarted.Eagerly, qrVectorOptions)

    /**
     * Default design uses 0.2f as the first value, no offset, default shapes and identity scale.
     * The dark colour is solid and the other three are unspecified.
     */
    constructor() : this(
        QrVectorOptions(
            0.2f,
            QrOffset(0f, 0f),
            QrShapes(),
            IdentityScale,
            QrColors(
                SolidColor(ColorConversions.fromLong(0xFF000000)),
                UnspecifiedColor,
                UnspecifiedColor,
                UnspecifiedColor
            ),
            DetailsState(),
            QrBackdrop(),
            QrErrorCorrectionLevel.Auto,
            HighlightOptions()
        )
    )

    /**
     * Background returns the holder whose colour flow feeds QrBackdrop, so edits through any
     * returned holder reach stateFlow.
     */
    fun brushFor(type: QrColorType): QrColorStateHolder = when (type) {
        QrColorType.Dark -> darkBrush
        QrColorType.Light -> lightBrush
        QrColorType.Frame -> frameBrush
        QrColorType.Ball -> ballBrush
        QrColorType.Background -> backgroundState.Hello
    }
}
