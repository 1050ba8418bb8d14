package app.qr.render

import android.content.Context
import colordata.toQrColorData
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.google.gson.Gson
import design.AccurateLogoPadding
import design.CircleBallShape
import design.CircleFrameShape
import design.CircleLogoShape
import design.EmptyLogoPadding
import design.NaturalLogoPadding
import design.PixelBallShape
import design.PixelFrameShape
import design.RectBallShape
import design.RectFrameShape
import design.RoundCornersBallShape
import design.RoundCornersFrameShape
import design.RoundCornersLogoShape
import app.ui.ImageFileUtil
import layout.CircleCodeShape
import options.DesignState
import scaletype.toQrBitmapScaleType
import shapetype.asPixelShapeType
import shapetype.toQrShapeType

/**
 * Flattens a DesignState into QrOptions for storage: colors become JSON strings of QrColorData and
 * drawables become file paths. QrRenderInputMapper reverses this.
 */
class QrDesignStateMapper(private val designState: DesignState, private val context: Context) {
    /**
     * Each call hands the logo and background drawables to ImageFileUtil.saveDrawable, so mapping
     * has side effects and needs a Context.
     */
    fun map(): QrOptions {

        val gson = Gson()

        return designState.run {
            QrOptions(
                padding = padding,
                offsetX = offset.x,
                codeShape = codeShape.let {
                    // Only CircleCodeShape is told apart. Any other code shape is stored as
                    // Default and read back as DefaultCodeShape.
                    when (it) {
                        is CircleCodeShape -> QrShapeType.Circle
                        else -> QrShapeType.Default
                    }
                },
                darkPixelShape = shapes.darkPixel.toQrShapeType(),
                darkColor = gson.toJson(colors.dark.toQrColorData()),
                lightPixelShape = shapes.lightPixel.toQrShapeType(),
                lightColor = gson.toJson(colors.light.toQrColorData()),
                ballShape = shapes.ball.let {
                    // Only the shape type is kept, not its constructor arguments. The reader
                    // rebuilds these balls with default arguments.
                    when (it) {
                        is RectBallShape -> QrShapeType.Rect
                        is RoundCornersBallShape -> QrShapeType.RoundCorners
                        is CircleBallShape -> QrShapeType.Circle
                        is PixelBallShape -> it.pixelShape.asPixelShapeType()
                        else -> QrShapeType.Default
                    }
                },
                ballColor = gson.toJson(colors.ball.toQrColorData()),
                frameShape = shapes.frame.let {
                    when (it) {
                        is RectFrameShape -> QrShapeType.Rect
                        is RoundCornersFrameShape -> QrShapeType.RoundCorners
                        is CircleFrameShape -> QrShapeType.Circle
                        is PixelFrameShape -> it.pixelShape.asPixelShapeType()
                        else -> QrShapeType.Default
                    }
                },
                frameColor = gson.toJson(colors.frame.toQrColorData()),
                logoPath = ImageFileUtil.saveDrawable(context, logo.drawable),
                logoSize = logo.size,
                logoPadding = logo.padding.let {
                    when (it) {
                        // EmptyLogoPadding is matched by equality and the others by type. Without
                        // an else branch, a new padding subtype will not compile until it is
                        // handled here.
                        EmptyLogoPadding -> QrLogoPaddingType.Empty
                        is AccurateLogoPadding -> QrLogoPaddingType.Accurate
                        is NaturalLogoPadding -> QrLogoPaddingType.Natural
                    }
                },
                logoPaddingValue = logo.padding.value,
                logoShape = logo.shape.let {
                    when (it) {
                        // Logo shape parameters are dropped as well, and RoundCornersLogoShape is
                        // rebuilt with its defaults.
                        CircleLogoShape -> QrShapeType.Circle
                        is RoundCornersLogoShape -> QrShapeType.RoundCorners
                        else -> QrShapeType.Default
                    }
                },
                logoScale = logo.scale.toQrBitmapScaleType(),
                logoBackgroundColor = gson.toJson(logo.backgroundColor.toQrColorData()),
                backgroundPath = ImageFileUtil.saveDrawable(context, background.drawable),
                backgroundScale = background.scale.toQrBitmapScaleType(),
                backgroundColor = gson.toJson(background.color.toQrColorData()),
                offsetY = offset.y
            )
        }
    }
}
