/*
 * Rebuilds a drawable QR style from a flat stored record. The single map call decodes each of the
 * six color strings with Gson and the QrColorData TypeToken before passing it to
 * ColorDataConverter. Each stored QrShapeType or QrLogoPaddingType constant is turned back into a
 * library shape through a when, while pixel shapes and scales go through extension converters. The
 * logo and background are loaded through ImageFileUtil.loadDrawable with the Context. offsetX and
 * offsetY, stored as two fields, are recombined into one QrOffset.
 */
package app.qr.render

import android.content.Context
import app.qr.util.ColorDataConverter
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.github.alexzhirkevich.customqrgenerator.QrErrorCorrectionLevel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding.Accurate as AccurateLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.Circle as CircleBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.Circle as CircleFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape.Circle as CircleLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.Default as DefaultBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.Default as DefaultFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape.Default as DefaultLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding.Empty as EmptyLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape.Rhombus as RhombusPixelShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding.Natural as NaturalLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.AsPixelShape as PixelBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.AsPixelShape as PixelFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.Rect as RectBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.Rect as RectFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.RoundCorners as RoundCornersBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.RoundCorners as RoundCornersFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape.RoundCorners as RoundCornersLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape.Circle as CirclePixelShape
import com.github.alexzhirkevich.customqrgenerator.style.QrHighlighting
import app.ui.ImageFileUtil
import app.render2.CircleCodeShape
import app.render2.QrOffset
import app.render2.DefaultCodeShape
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import scaletype.toImageScale
import shapetype.toPixelShape

/**
 * Rebuilds QrVectorOptions from stored QrOptions, the inverse of QrDesignStateMapper. Shapes are
 * recreated from their stored type using default arguments.
 */
class QrRenderInputMapper(private val state: QrOptions, private val context: Context) {
    /**
     * Nothing here catches errors, so a color string that is not valid JSON for QrColorData makes
     * Gson throw JsonSyntaxException and fails the whole load instead of falling back to a default
     * color.
     */
    fun map(): QrVectorOptions {

        // Created on each call and shared by the six color decodes below.
        val gson = Gson()
        // Colors are stored as JSON of QrColorData
        val colorType = object : TypeToken<QrColorData>() {}.type

        // QrOptions does not store error correction or highlighting, so every load resets them to
        // Auto and a default QrHighlighting.
        return QrVectorOptions(
            colors = QrVectorColors(
                dark = ColorDataConverter.toColorHolder(gson.fromJson<QrColorData>(state.darkColor, colorType)),
                light = ColorDataConverter.toColorHolder(gson.fromJson<QrColorData>(state.lightColor, colorType)),
                ball = ColorDataConverter.toColorHolder(gson.fromJson<QrColorData>(state.ballColor, colorType)),
                frame = ColorDataConverter.toColorHolder(gson.fromJson<QrColorData>(state.frameColor, colorType))
            ),
            shapes = QrVectorShapes(
                darkPixel = state.darkShape.toPixelShape(),
                lightPixel = state.lightShape.toPixelShape(),
                ball = when (state.ballShape) {
                    QrShapeType.Circle -> CircleBallShape()
                    // A ball saved from a RoundCornersBallShape with custom arguments comes back
                    // here with the library defaults, since QrOptions records only the type.
                    QrShapeType.RoundCorners -> RoundCornersBallShape()
                    QrShapeType.Rect -> RectBallShape()
                    // The three eyes drawn in pixel shapes are restored, and any other value falls
                    // through to DefaultBallShape. The small circle differs only by the 0.7f argument.
                    QrShapeType.AsPixelCircle -> PixelBallShape(CirclePixelShape())
                    QrShapeType.AsPixelSmallCircle -> PixelBallShape(CirclePixelShape(0.7f))
                    QrShapeType.AsPixelRhombus -> PixelBallShape(RhombusPixelShape())
                    else -> DefaultBallShape
                },
                frame = when (state.frameShape) {
                    // This when must stay branch for branch in step with the ball mapping above
                    // and with the frame mapping in QrDesignStateMapper; any QrShapeType without a
                    // case here, Default included, reloads as DefaultFrameShape.
                    QrShapeType.Circle -> CircleFrameShape()
                    QrShapeType.RoundCorners -> RoundCornersFrameShape()
                    QrShapeType.Rect -> RectFrameShape()
                    QrShapeType.AsPixelCircle -> PixelFrameShape(CirclePixelShape())
                    QrShapeType.AsPixelSmallCircle -> PixelFrameShape(CirclePixelShape(0.7f))
                    QrShapeType.AsPixelRhombus -> PixelFrameShape(RhombusPixelShape())
                    else -> DefaultFrameShape
                }
            ),
            logo = QrVectorLogo(
                drawable = ImageFileUtil.loadDrawable(context, state.logoFileName),
                padding = when (state.logoPaddingType) {
                    // This when has no else, so it compiles only while it covers every
                    // QrLogoPaddingType constant. Empty ignores logoPaddingValue, and the other
                    // two pass it straight on, so a stored Accurate with 0.2 becomes
                    // AccurateLogoPadding(0.2).
                    QrLogoPaddingType.Empty -> EmptyLogoPadding
                    QrLogoPaddingType.Accurate -> AccurateLogoPadding(state.logoPaddingValue)
                    QrLogoPaddingType.Natural -> NaturalLogoPadding(state.logoPaddingValue)
                },
                shape = when (state.logoShape) {
                    // Circle is the library's single logo object, so there is no constructor call.
                    // RoundCorners is built with default arguments, and every other stored type,
                    // Default included, becomes DefaultLogoShape.
                    QrShapeType.Circle -> CircleLogoShape
                    QrShapeType.RoundCorners -> RoundCornersLogoShape()
                    else -> DefaultLogoShape
                },
                scale = state.logoScale.toImageScale(),
                backgroundColor = ColorDataConverter.toColorHolder(gson.fromJson<QrColorData>(state.logoBackgroundColor, colorType)),
                size = state.logoSize
            ),
            background = QrVectorBackground(
                drawable = ImageFileUtil.loadDrawable(context, state.backgroundFileName),
                scale = state.backgroundScale.toImageScale(),
                color = ColorDataConverter.toColorHolder(gson.fromJson<QrColorData>(state.backgroundColor, colorType))
            ),
            errorCorrectionLevel = QrErrorCorrectionLevel.Auto,
            highlighting = QrHighlighting(),
            offset = QrOffset(state.offsetX, state.offsetY),
            codeShape = when (state.codeShape) {
                // A stored Circle yields a new CircleCodeShape; every other constant falls back to
                // DefaultCodeShape, matching the Default that QrDesignStateMapper writes for code
                // shapes it does not recognise.
                QrShapeType.Circle -> CircleCodeShape()
                else -> DefaultCodeShape
            },
            padding = state.padding
        )
    }
}
