/*
 * Exercises the QR style designer end to end. A code is stored, ShowCodeActivity is opened for it,
 * and its more button starts CodeStyleActivity. The pager's colour, shape and logo pages are then
 * driven by taps and by calling seek-bar listeners directly. A saved design is checked in three
 * places: the options stored with the code in Room, the PNG the result screen writes through
 * MediaStore, and the text ZXing reads back from that PNG. Database calls go through one
 * background thread via db, while UI work stays on the test thread and advances through idleUntil.
 * The picker tests also read the colour template flows to see which colours were persisted.
 */
package com.example.myapplication.ui

import com.example.myapplication.idleMainLooperUntil
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.barcode.util.ColorGenerator
import app.qr.render.MyCode
import app.qr.render.QrRenderInputMapper
import app.utils.CodeUtils
import com.example.myapplication.R
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.dialog.QrDesignerGradientColorPickerDialog
import com.example.myapplication.dialog.QrDesignerSolidColorPickerDialog
import com.example.myapplication.fragment.BaseQrDesignerColorFragment
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.example.myapplication.view_model.QrDesignerViewModel
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class QrDesignerTest {
    /**
     * One worker thread serves every db call, so database work runs off the test thread and in the
     * order it was submitted.
     */
    private val io = Executors.newSingleThreadExecutor()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val content = "https://example.com/designer"

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> db(block: () -> T): T = io.submit<T> { block() }.get()

    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(20), 500, condition)

    /**
     * The code is built and inserted on the db thread. The same object is returned, and
     * openDesigner later reads its id for the intent.
     */
    private fun newCode() = db { MyCode(MyCodeType.TEXT, 1_000, MyCodeSource.CREATE, content).also { CodeUtils.insertCode(it) } }

    /** The designer as ShowCodeActivity opens it for [code]. */
    private fun openDesigner(code: MyCode): CodeStyleActivity {
        // Starts from ShowCodeActivity with the code's id, so the designer receives exactly the
        // intent that screen builds.
        val show = Robolectric.buildActivity(
            ShowCodeActivity::class.java, Intent(context, ShowCodeActivity::class.java).putExtra("mycodeId", code.id)
        ).setup().get()
        // The more button is only tapped once the code image has a drawable, the sign that the
        // screen has loaded the code.
        idleUntil { show.binding.ivCode.drawable != null }
        show.binding.tvMore.performClick()
        // nextStartedActivity returns the intent the tap started, and the designer is built from
        // that intent.
        val activity = Robolectric.buildActivity(CodeStyleActivity::class.java, shadowOf(show).nextStartedActivity).setup().get()
        // Waits until the pager has an adapter and page 0's fragment has a view, so callers can
        // reach its child fragments at once.
        idleUntil { activity.binding.viewPager.adapter != null && page(activity, 0)?.view != null }
        return activity
    }

    private fun page(activity: CodeStyleActivity, position: Int): Fragment? {
        // Moving the pager without animation makes ViewPager2 create that page, so its
        // "f"+position fragment can be found. The result can still be null, or have no view, until
        // the looper runs.
        activity.binding.viewPager.setCurrentItem(position, false)
        return activity.supportFragmentManager.findFragmentByTag("f$position")
    }

    /**
     * Finds a fragment nested in a page by its container id, after waiting for the page's view.
     * The cast to T is unchecked, so a wrong type fails only where the result is used.
     */
    private fun <T : Fragment> child(activity: CodeStyleActivity, position: Int, id: Int): T {
        idleUntil { page(activity, position)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return page(activity, position)!!.childFragmentManager.findFragmentById(id) as T
    }

    /** Taps the shape at [position] in a shape row. */
    private fun tapShape(row: Fragment, position: Int) {
        val list = row.requireView().findViewById<RecyclerView>(R.id.shape_list)
        // No real layout pass runs here, so the list is measured and laid out at 1080 by 200 by
        // hand. Without this the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Calls the listener Robolectric recorded for the bar, with fromUser true as a finger drag
     * reports it. The bar's own progress is not changed; only the listener sees the new value.
     */
    private fun drag(bar: SeekBar, progress: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, progress, true)

    private fun gradientDialog(colors: BaseQrDesignerColorFragment): QrDesignerGradientColorPickerDialog {
        // The picker is shown in the colour fragment's child fragment manager under the tag
        // add_gradient_color. It is returned only once its view exists, so its binding can be
        // used.
        colors.requireView().findViewById<View>(R.id.add_gradient_color).performClick()
        idleUntil { colors.childFragmentManager.findFragmentByTag("add_gradient_color")?.view != null }
        return colors.childFragmentManager.findFragmentByTag("add_gradient_color") as QrDesignerGradientColorPickerDialog
    }

    /**
     * Renders the content with the given options through the library itself, for a pixel-exact
     * comparison with the downloaded PNG.
     */
    private fun render(options: QrVectorOptions) = QrCodeDrawable(QrData.Text(content), options).toBitmap()

    /** What a scanner sees of the PNG: its transparent parts over a white screen. */
    private fun decode(image: Bitmap): String {
        // RGBLuminanceSource ignores alpha, so a fully transparent pixel (0x00000000) would read
        // as black. Drawing the PNG over white first gives the luminance a scanner would see.
        val shown = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        Canvas(shown).apply { drawColor(Color.WHITE); drawBitmap(image, 0f, 0f, null) }
        val pixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
        val source = RGBLuminanceSource(shown.width, shown.height, pixels)
        // TRY_HARDER makes ZXing search more thoroughly. If no code is found, decode throws, which
        // fails the test.
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    @Test
    fun aCodeStyledInTheDesignerIsSavedShownAndDownloaded() {
        val code = newCode()
        val activity = openDesigner(code)
        // Save is off before any change. The test later waits for it to turn on as the sign that
        // the edits were applied.
        assertFalse(activity.binding.saveButton.isEnabled)

        // Primary page: a gradient from black to blue, top to bottom, and round pixels.
        val dark = child<BaseQrDesignerColorFragment>(activity, 0, R.id.primary_color)
        val picker = gradientDialog(dark)
        // Only the end blue channel is dragged, to 255, so the gradient runs from black to blue.
        // The stored options must map back to stops 0f black and 1f blue.
        drag(picker.binding!!.endBlueColor, 255)
        picker.binding!!.orientationVertical.performClick()
        picker.binding!!.save.performClick()
        // The tag vanishing shows that the dialog was dismissed after Save.
        idleUntil { dark.childFragmentManager.findFragmentByTag("add_gradient_color") == null }
        // Position 2 in the primary shape row is saved as QrShapeType.Circle, and position 2 in
        // the eye frame row below is saved as Circle too.
        tapShape(child(activity, 0, R.id.primary_shape), 2)
        // Eye page: a round frame. Logo page: the first popular icon.
        tapShape(child(activity, 1, R.id.eye_frame_shape), 2)
        idleUntil { page(activity, 2)?.view != null }
        val logoPage = page(activity, 2)!!.requireView()
        // The first popular icon is the view whose id comes first in popular_flow's referenced
        // ids.
        logoPage.findViewById<View>(logoPage.findViewById<Flow>(R.id.popular_flow).referencedIds[0]).performClick()
        idleUntil { activity.binding.saveButton.isEnabled }

        activity.binding.saveButton.performClick()
        // Saving starts the result screen. The test waits for that intent before it reads the
        // stored options from Room.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val saved = db { CodeUtils.repo.dao.getCodeById(code.id) }!!.qrOptions!!
        assertEquals(QrShapeType.Circle, saved.darkShape)
        assertEquals(QrShapeType.Circle, saved.frameShape)
        assertTrue(saved.logoFileName != null)
        // The stored options are mapped back to QrVectorOptions, so the gradient can be compared
        // and the image rendered again.
        val options = QrRenderInputMapper(saved, context).map()
        val black = Color.BLACK
        assertEquals(
            QrVectorColor.LinearGradient(listOf(0f to black, 1f to Color.BLUE), QrVectorColor.LinearGradient.Orientation.Vertical),
            options.colors.dark
        )

        // The result screen shows the styled code; download writes it as a PNG.
        val result = Robolectric.buildActivity(QrDesignerResultActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The result screen is built from the intent the save queued, and is used once its image
        // view has a drawable.
        idleUntil { result.findViewById<ImageView>(R.id.qr_code).drawable != null }
        val png = ByteArrayOutputStream()
        val resolver = shadowOf(result.contentResolver)
        // The resolver adds one to this value for its next insert. With n earlier inserts the new
        // row's URI ends in n+1, which is the URI the output stream is registered for; on a first
        // download n = 0 and the URI ends in /1.
        resolver.setNextDatabaseIdForInserts(resolver.insertStatements.size)
        resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${resolver.insertStatements.size + 1}"), png)
        result.findViewById<View>(R.id.download).performClick()
        // The download_to_galley toast marks the end of the write.
        idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.download_to_galley) }
        assertEquals("image/png", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        // The bytes written to the registered stream are decoded back into the downloaded image.
        val image = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())

        // The image is the saved design: each choice changes its pixels, and it still scans.
        assertTrue(image.sameAs(render(options)))
        // sameAs compares size, config and every pixel, so the download must equal a fresh render
        // of the saved options. Each entry below drops one choice: default options, solid black,
        // default pixel shape, default frame and no logo. None may give the same image, which
        // shows that every choice reached the pixels.
        val withoutEachChoice = listOf(
            QrDesignerViewModel.defaultOptions(),
            options.copy(colors = options.colors.copy(dark = QrVectorColor.Solid(black))),
            options.copy(shapes = options.shapes.copy(darkPixel = QrVectorPixelShape.Default)),
            options.copy(shapes = options.shapes.copy(frame = QrVectorFrameShape.Default)),
            options.copy(logo = options.logo.copy(drawable = null)),
        )
        withoutEachChoice.forEach { assertFalse(image.sameAs(render(it))) }
        // The white backing in decode makes this a scan of the PNG as a screen would show it.
        assertEquals(content, decode(image))

        // Opened again, the designer lists the picked gradient first.
        val again = child<BaseQrDesignerColorFragment>(openDesigner(code), 0, R.id.primary_color)
        // More than five entries shows that the gradient list has loaded past its first items. The
        // picked gradient must then come first.
        idleUntil { (again.gradientAdapter.source as List<*>).size > 5 }
        assertEquals(QrColorData(black, Color.BLUE, QrGradientOrientation.Vertical), (again.gradientAdapter.source as List<*>).first())
    }

    @Test
    fun gradientPickerButtonsPickTheirOrientationAndRevertRestores() {
        val activity = openDesigner(newCode())
        val frame = child<BaseQrDesignerColorFragment>(activity, 1, R.id.eye_frame_color)
        val picker = gradientDialog(frame)
        // The start colour is set to red so that the revert check can look for a stored template
        // starting with red.
        drag(picker.binding!!.startRedColor, 255)
        // The picker changes frameBrush's state flow live, so each assertion reads the current
        // value right after a click, with no idle.
        val brush = activity.viewModel.frameBrush
        val buttons = picker.binding!!.run {
            listOf(orientationHorizontal, orientationLeftDiagonal, orientationRightDiagonal, orientationVertical)
        }
        // Buttons and orientations are paired by position. The library's orientation is mapped
        // through its name, so both enums must use the same names.
        buttons.zip(listOf(QrGradientOrientation.Horizontal, QrGradientOrientation.LeftDiagonal, QrGradientOrientation.RightDiagonal, QrGradientOrientation.Vertical))
            .forEach { (button, orientation) ->
                button.performClick()
                assertEquals(orientation, (brush.colorStateFlow.value as QrVectorColor.LinearGradient).orientation.let {
                    QrGradientOrientation.valueOf(it.name)
                })
            }
        picker.binding!!.orientationRadial.performClick()
        // A radial gradient has no orientation, so only its type is checked.
        assertTrue(brush.colorStateFlow.value is QrVectorColor.RadialGradient)

        // Revert puts back the unspecified frame colour the picker opened on, and stores nothing.
        picker.binding!!.revert.performClick()
        idleUntil { frame.childFragmentManager.findFragmentByTag("add_gradient_color") == null }
        assertEquals(QrVectorColor.Unspecified, brush.colorStateFlow.value)
        // templateProvider is read once on the db thread. No stored template may start with red,
        // which shows that revert saved nothing.
        assertFalse(db { runBlocking { ColorGenerator.templateProvider.first() } }.any { it.colorStart == Color.RED })
    }

    @Test
    fun solidPickerEditsOneChannelAndStoresOnlyNewColours() {
        val activity = openDesigner(newCode())
        val dark = child<BaseQrDesignerColorFragment>(activity, 0, R.id.primary_color)
        // Opens the solid picker, drags only the red channel, saves, and waits for the dialog to
        // close. The asserts show green and blue staying at 0, so pick(128) gives rgb(128, 0, 0).
        fun pick(red: Int) {
            dark.requireView().findViewById<View>(R.id.add_solid_color).performClick()
            idleUntil { dark.childFragmentManager.findFragmentByTag("add_solid_color")?.view != null }
            val dialog = dark.childFragmentManager.findFragmentByTag("add_solid_color") as QrDesignerSolidColorPickerDialog
            drag(dialog.requireView().findViewById<View>(R.id.color_picker_red).findViewById<SeekBar>(R.id.seek_bar)!!, red)
            dialog.requireView().findViewById<View>(R.id.save).performClick()
            idleUntil { dark.childFragmentManager.findFragmentByTag("add_solid_color") == null }
        }
        // Red is among the preset colours, so it is used but not stored; a darker red is stored.
        pick(255)
        assertEquals(QrVectorColor.Solid(Color.RED), activity.viewModel.darkBrush.colorStateFlow.value)
        pick(128)
        assertEquals(QrVectorColor.Solid(Color.rgb(128, 0, 0)), activity.viewModel.darkBrush.colorStateFlow.value)
        // The new colour heads the solid list once the reload reaches the adapter.
        idleUntil { (dark.solidAdapter.source as List<*>).first() == QrColorData(Color.rgb(128, 0, 0)) }
        // colorStateProvider lists the stored solid colours. The darker red must come first, and
        // the preset red from pick(255) must be absent.
        val stored = db { runBlocking { ColorGenerator.colorStateProvider.first() } }.map { it.solidColor }
        assertEquals(Color.rgb(128, 0, 0), stored.first())
        assertFalse(Color.RED in stored)
    }
}
