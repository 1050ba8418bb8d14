package app.qr.render

import android.content.Context
import colordata.toCodeColor
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import design.AccurateLogoPadding
import design.CircleBallShape
import design.CircleFrameShape
import design.CircleLogoShape
import design.CodeBackground
import design.CodeColors
import design.CodeLogo
import design.CodeShapes
import design.DefaultBallShape
import design.DefaultFrameShape
import design.DefaultLogoShape
import design.EmptyLogoPadding
import design.FixedPixelShape
import design.NaturalLogoPadding
import design.PixelBallShape
import design.PixelFrameShape
import design.RectBallShape
import design.RectFrameShape
import design.RoundCornersBallShape
import design.RoundCornersFrameShape
import design.RoundCornersLogoShape
import design.ScaledPixelShape
import highlight.CodeHighlighting
import app.ui.ImageFileUtil
import layout.CircleCodeShape
import layout.CodeOffset
import layout.DefaultCodeShape
import options.DesignState
import scaletype.toImageScale
import shapetype.toPixelShape

/**
 * Rebuilds a DesignState from stored QrOptions, the inverse of QrDesignStateMapper. Shapes are
 * recreated from their stored type using default arguments.
 */
class QrRenderInputMapper(private val state: QrOptions, private val context: Context) {
    fun map(): DesignState {

        val gson = Gson()
        // Colors are stored as JSON of QrColorData
        val colorType = object : TypeToken<QrColorData>() {}.type

        // QrOptions does not store error correction or highlighting, so every load resets them to
        // Auto and a default CodeHighlighting.
        return DesignState(
            colors = CodeColors(
                dark = gson.fromJson<QrColorData>(state.darkColor, colorType).toCodeColor(),
                light = gson.fromJson<QrColorData>(state.lightColor, colorType).toCodeColor(),
                ball = gson.fromJson<QrColorData>(state.ballColor, colorType).toCodeColor(),
                frame = gson.fromJson<QrColorData>(state.frameColor, colorType).toCodeColor()
            ),
            shapes = CodeShapes(
                darkPixel = state.darkPixelShape.toPixelShape(),
                lightPixel = state.lightPixelShape.toPixelShape(),
                ball = when (state.ballShape) {
                    QrShapeType.Circle -> CircleBallShape()
                    QrShapeType.RoundCorners -> RoundCornersBallShape()
                    QrShapeType.Rect -> RectBallShape()
                    // Rhombus, SmallRhombus and Star are the only pixel types restored, and any
                    // other value falls through to DefaultBallShape. SmallRhombus differs from
                    // Rhombus only by the 0.7f argument.
                    QrShapeType.Rhombus -> PixelBallShape(ScaledPixelShape())
                    QrShapeType.SmallRhombus -> PixelBallShape(ScaledPixelShape(0.7f))
                    QrShapeType.Star -> PixelBallShape(FixedPixelShape())
                    else -> DefaultBallShape
                },
                frame = when (state.frameShape) {
                    QrShapeType.Circle -> CircleFrameShape()
                    QrShapeType.RoundCorners -> RoundCornersFrameShape()
                    QrShapeType.Rect -> RectFrameShape()
                    // This mirrors the ball mapping above, so both lists must change together when
                    // a shape type is added.
                    QrShapeType.Rhombus -> PixelFrameShape(ScaledPixelShape())
                    QrShapeType.SmallRhombus -> PixelFrameShape(ScaledPixelShape(0.7f))
                    QrShapeType.Star -> PixelFrameShape(FixedPixelShape())
                    else -> DefaultFrameShape
                }
            ),
            logo = CodeLogo(
                drawable = ImageFileUtil.loadDrawable(context, state.logoPath),
                padding = when (state.logoPadding) {
                    // There is no else branch, so a new QrLogoPaddingType must be handled here.
                    // logoPaddingValue is ignored for Empty.
                    QrLogoPaddingType.Empty -> EmptyLogoPadding
                    QrLogoPaddingType.Accurate -> AccurateLogoPadding(state.logoPaddingValue)
                    QrLogoPaddingType.Natural -> NaturalLogoPadding(state.logoPaddingValue)
                },
                shape = when (state.logoShape) {
                    // CircleLogoShape is a single object, not a constructed instance.
                    QrShapeType.Circle -> CircleLogoShape
                    QrShapeType.RoundCorners -> RoundCornersLogoShape()
                    else -> DefaultLogoShape
                },
                scale = state.logoScale.toImageScale(),
                backgroundColor = gson.fromJson<QrColorData>(state.logoBackgroundColor, colorType).toCodeColor(),
                size = state.logoSize
            ),
            background = CodeBackground(
                drawable = ImageFileUtil.loadDrawable(context, state.backgroundPath),
                scale = state.backgroundScale.toImageScale(),
                color = gson.fromJson<QrColorData>(state.backgroundColor, colorType).toCodeColor()
            ),
            errorCorrectionLevel = QrErrorCorrectionLevel.Auto,
            highlighting = CodeHighlighting(),
            offset = CodeOffset(state.offsetX, state.offsetY),
            codeShape = when (state.codeShape) {
                // Only Circle restores a non-default code shape, and every other stored value
                // yields DefaultCodeShape.
                QrShapeType.Circle -> CircleCodeShape()
                else -> DefaultCodeShape
            },
            padding = state.padding
        )
    }
}
