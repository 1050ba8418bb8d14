/*
 * Checks that a QR design survives storage and a second render. QrDesignStateMapper turns
 * QrVectorOptions into the stored QrOptions, and QrRenderInputMapper turns those back into
 * QrVectorOptions. Drawables cannot be compared with equals, so images are built as solid 8×8
 * bitmaps and compared by their pixels. Before the rest is compared as data, the images are
 * removed from both option sets.
 */
package app.qr.render

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import app.render2.CircleCodeShape
import app.render2.QrOffset
import app.render2.ScaleMode
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.example.myapplication.view_model.QrDesignerViewModel
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBackground
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor.LinearGradient.Orientation
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorShapes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrMappersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun image(color: Int) = BitmapDrawable(
        context.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    )

    /**
     * Renders a drawable back to 8×8 and lists its 64 pixels, so a logo or background read back
     * from a file compares by content; it fails on null.
     */
    private fun Drawable?.pixels() = this!!.toBitmap(8, 8).let { b -> IntArray(64).also { b.getPixels(it, 0, 8, 0, 0, 8, 8) }.toList() }

    /**
     * Drops only the two drawables, so every other field, colours, shapes, offsets and scale modes
     * included, still takes part in equals.
     */
    private fun QrVectorOptions.withoutImages() =
        copy(logo = logo.copy(drawable = null), background = background.copy(drawable = null))

    /**
     * Returns the stored form as well, so the test can check the names it uses and not only that
     * the round trip closes.
     */
    private fun roundTrip(options: QrVectorOptions): Pair<QrOptions, QrVectorOptions> {
        val stored = QrDesignStateMapper(options, context).map()
        return stored to QrRenderInputMapper(stored, context).map()
    }

    @Test
    fun everyStyleChoiceSurvivesStorageUnderQrOptionsNames() {
        // Each colour slot gets a different kind (linear, solid, radial and Unspecified), so a
        // mapper that swapped or dropped a kind would fail the comparison.
        val linear = QrVectorColor.LinearGradient(listOf(0f to Color.RED, 1f to Color.BLUE), Orientation.RightDiagonal)
        val options = QrVectorOptions(
            0.3f, QrOffset(0.5f, -0.25f),
            QrVectorShapes(
                QrVectorPixelShape.RoundCornersVertical(), QrVectorPixelShape.Circle(0.7f),
                QrVectorBallShape.AsPixelShape(QrVectorPixelShape.Circle(0.7f)), QrVectorFrameShape.AsPixelShape(QrVectorPixelShape.Rhombus()),
            ),
            CircleCodeShape(),
            QrVectorColors(linear, QrVectorColor.Solid(Color.WHITE), QrVectorColor.RadialGradient(listOf(0f to Color.GREEN, 1f to Color.BLACK)), QrVectorColor.Unspecified),
            QrVectorLogo(image(Color.MAGENTA), 0.2f, QrVectorLogoPadding.Natural(0.1f), QrVectorLogoShape.Circle, ScaleMode.FIT_XY, QrVectorColor.Solid(Color.YELLOW)),
            QrVectorBackground(image(Color.CYAN), ScaleMode.CENTER_CROP, QrVectorColor.Solid(Color.GRAY)),
        )
        val (stored, back) = roundTrip(options)

        // The stored names follow the options. Circle(0.7f) as the light shape stores as
        // SmallCircle and the ball made from that circle as AsPixelSmallCircle, while the circular
        // code shape and the circular logo both store as Circle.
        assertEquals(
            listOf(QrShapeType.Circle, QrShapeType.RoundCornersVertical, QrShapeType.SmallCircle, QrShapeType.AsPixelSmallCircle, QrShapeType.AsPixelRhombus, QrShapeType.Circle),
            listOf(stored.codeShape, stored.darkShape, stored.lightShape, stored.ballShape, stored.frameShape, stored.logoShape)
        )
        assertEquals(QrLogoPaddingType.Natural to QrBitmapScaleType.FitXY, stored.logoPaddingType to stored.logoScale)
        assertEquals(options.withoutImages(), back.withoutImages())
        // Images come back from stored files, so only their pixels can match.
        assertEquals(options.logo.drawable.pixels(), back.logo.drawable.pixels())
        assertEquals(options.background.drawable.pixels(), back.background.drawable.pixels())

        // The other eye and logo kinds, and a design without images, which stores no file.
        val plain = QrDesignerViewModel.defaultOptions().let {
            it.copy(
                shapes = it.shapes.copy(ball = QrVectorBallShape.AsPixelShape(QrVectorPixelShape.Circle()), frame = QrVectorFrameShape.RoundCorners()),
                logo = it.logo.copy(padding = QrVectorLogoPadding.Accurate(0.2f), shape = QrVectorLogoShape.RoundCorners()),
            )
        }
        val (plainStored, plainBack) = roundTrip(plain)
        // The elvis is null only when the design stores neither a logo file nor a background file.
        assertNull(plainStored.logoFileName ?: plainStored.backgroundFileName)
        // Without images the whole options object must come back equal, drawables included.
        assertEquals(plain, plainBack)
    }
}
