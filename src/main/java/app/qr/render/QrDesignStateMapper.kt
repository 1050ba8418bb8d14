/*
 * Turns a live QR style into a flat record of plain values so it can be kept and later rebuilt.
 * The single map call reads the QrVectorOptions given to the constructor once. Each color goes
 * through ColorDataConverter and is serialized with Gson. Ball, frame, logo and code shapes are
 * collapsed by when blocks into QrShapeType or QrLogoPaddingType constants, and pixel shapes and
 * scales go through extension converters. The logo and background drawables are passed with the
 * Context to ImageFileUtil.saveDrawable, and what it returns is kept as the file name.
 */
package app.qr.render

import android.content.Context
import app.qr.util.ColorDataConverter
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.google.gson.Gson
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding.Accurate as AccurateLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.Circle as CircleBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.Circle as CircleFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape.Circle as CircleLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding.Empty as EmptyLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding.Natural as NaturalLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.AsPixelShape as PixelBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.AsPixelShape as PixelFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.Rect as RectBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.Rect as RectFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape.RoundCorners as RoundCornersBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape.RoundCorners as RoundCornersFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape.RoundCorners as RoundCornersLogoShape
import app.ui.ImageFileUtil
import app.render2.CircleCodeShape
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import scaletype.toQrBitmapScaleType
import shapetype.asPixelShapeType
import shapetype.toQrShapeType

/**
 * Flattens QrVectorOptions into QrOptions for storage: colors become JSON strings of QrColorData and
 * drawables become file paths. QrRenderInputMapper reverses this.
 */
class QrDesignStateMapper(private val designState: QrVectorOptions, private val context: Context) {
    /**
     * ImageFileUtil is called twice per call, first for the logo and then for the background,
     * because Kotlin evaluates named arguments in the order written. Calling map again calls both
     * saves again, since nothing here remembers earlier file names.
     */
    fun map(): QrOptions {

        // One instance serves all six color fields: dark, light, ball, frame, logo background and
        // background.
        val gson = Gson()

        // run makes designState the receiver, so padding, offset, shapes, colors, logo and
        // background below are its QrVectorOptions properties.
        return designState.run {
            QrOptions(
                padding = padding,
                offsetX = offset.offsetX,
                codeShape = codeShape.let {
                    // Only CircleCodeShape is recognised; any other code shape, custom ones
                    // included, is saved as Default and reloads as DefaultCodeShape.
                    when (it) {
                        is CircleCodeShape -> QrShapeType.Circle
                        else -> QrShapeType.Default
                    }
                },
                darkShape = shapes.darkPixel.toQrShapeType(),
                darkColor = gson.toJson(ColorDataConverter.toColorData(colors.dark)),
                lightShape = shapes.lightPixel.toQrShapeType(),
                lightColor = gson.toJson(ColorDataConverter.toColorData(colors.light)),
                ballShape = shapes.ball.let {
                    // Only the class is kept, not its constructor arguments: a
                    // RoundCornersBallShape built with non-default arguments is saved as
                    // RoundCorners and comes back from QrRenderInputMapper with default ones. Eyes
                    // drawn with a pixel shape defer to asPixelShapeType on the wrapped
                    // pixelShape.
                    when (it) {
                        is RectBallShape -> QrShapeType.Rect
                        is RoundCornersBallShape -> QrShapeType.RoundCorners
                        is CircleBallShape -> QrShapeType.Circle
                        is PixelBallShape -> it.pixelShape.asPixelShapeType()
                        else -> QrShapeType.Default
                    }
                },
                ballColor = gson.toJson(ColorDataConverter.toColorData(colors.ball)),
                frameShape = shapes.frame.let {
                    // Mirrors the ball mapping for the frame; a frame class given a new branch
                    // here also needs one in QrRenderInputMapper, or it reloads as
                    // DefaultFrameShape.
                    when (it) {
                        is RectFrameShape -> QrShapeType.Rect
                        is RoundCornersFrameShape -> QrShapeType.RoundCorners
                        is CircleFrameShape -> QrShapeType.Circle
                        is PixelFrameShape -> it.pixelShape.asPixelShapeType()
                        else -> QrShapeType.Default
                    }
                },
                frameColor = gson.toJson(ColorDataConverter.toColorData(colors.frame)),
                logoFileName = ImageFileUtil.saveDrawable(context, logo.drawable),
                logoSize = logo.size,
                logoPaddingType = logo.padding.let {
                    // With no else branch, this when compiles only while its three cases cover
                    // every QrVectorLogoPadding subtype; Empty is matched as a single object by
                    // equality, the other two by type.
                    when (it) {
                        EmptyLogoPadding -> QrLogoPaddingType.Empty
                        is AccurateLogoPadding -> QrLogoPaddingType.Accurate
                        is NaturalLogoPadding -> QrLogoPaddingType.Natural
                    }
                },
                logoPaddingValue = logo.padding.value,
                logoShape = logo.shape.let {
                    when (it) {
                        // The circle logo shape is a single object compared by equality;
                        // RoundCorners loses its arguments, and every other logo shape is stored
                        // as Default.
                        CircleLogoShape -> QrShapeType.Circle
                        is RoundCornersLogoShape -> QrShapeType.RoundCorners
                        else -> QrShapeType.Default
                    }
                },
                logoScale = logo.scale.toQrBitmapScaleType(),
                logoBackgroundColor = gson.toJson(ColorDataConverter.toColorData(logo.backgroundColor)),
                backgroundFileName = ImageFileUtil.saveDrawable(context, background.drawable),
                backgroundScale = background.scale.toQrBitmapScaleType(),
                backgroundColor = gson.toJson(ColorDataConverter.toColorData(background.color)),
                offsetY = offset.offsetY
            )
        }
    }
}
