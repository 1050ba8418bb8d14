/*
 * Checks the screen that shows a stored code: its drawn image, details and action buttons, the
 * copy, share and save-to-album paths, and how it closes or refreshes. Codes are inserted through
 * CodeUtils on one background thread. ShowCodeActivity is then opened with their id and polled on
 * the main looper until the image and the actions are ready. Every image leaving the app, whether
 * on screen, behind the share URI or written as a PNG through MediaStore, is decoded with ZXing,
 * so each check compares the text actually drawn. The album helpers rely on Robolectric's content
 * resolver giving out insert URIs that can be predicted.
 */
package com.example.myapplication.ui

import com.example.myapplication.idleMainLooperUntil
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import app.barcode.util.BarcodeUtils
import app.barcode.util.MyCodeEvent
import app.qr.render.MyCode
import app.utils.CodeUtils
import com.example.myapplication.R
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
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
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ShowCodeTest {
    /**
     * One worker thread runs all database work off the test thread, in submission order.
     */
    private val io = Executors.newSingleThreadExecutor()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> db(block: () -> T): T = io.submit<T> { block() }.get()

    /**
     * insertCode runs on the db thread. The same MyCode is returned so its id can go into the
     * intent.
     */
    private fun save(code: MyCode) = db { code.also { CodeUtils.insertCode(it) } }

    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(null, 500, condition)

    /**
     * Reads the bitmap as it is. decode throws when no code is found, which fails the test.
     */
    private fun decode(bitmap: Bitmap): Result {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), mapOf(DecodeHintType.TRY_HARDER to true))
    }

    /**
     * Assumes the screen set a BitmapDrawable; any other drawable throws a ClassCastException.
     */
    private fun ImageView.bitmap() = (drawable as BitmapDrawable).bitmap

    private fun open(code: MyCode): ShowCodeActivity {
        val intent = Intent(context, ShowCodeActivity::class.java).putExtra("mycodeId", code.id)
        val activity = Robolectric.buildActivity(ShowCodeActivity::class.java, intent).setup().get()
        // Both the code image and at least one action button must exist before a test taps
        // anything.
        idleUntil { activity.binding.ivCode.drawable != null && activity.adapter.itemCount > 0 }
        return activity
    }

    /** Taps the action button of [type], as a finger on the grid would. */
    private fun tap(activity: ShowCodeActivity, type: ActionType) {
        val list = activity.binding.rvActions
        // Layout is done by hand at 1080 by 1920 so that the grid binds holders for every action.
        // A type missing from actionTypes gives index -1, and the !! then throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val position = (activity.adapter.actionTypes as List<*>).indexOf(type)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun startedIntent(activity: ShowCodeActivity): Intent {
        // Waits for an intent to be queued, then takes it off the queue, so each call sees the
        // next started activity.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Saves one album card; the PNG written through MediaStore comes back as a bitmap. */
    private fun saveToAlbum(album: SaveCodeIntoAlbumActivity, card: Int): Bitmap {
        val png = ByteArrayOutputStream()
        val resolver = shadowOf(album.contentResolver)
        // With n earlier inserts the resolver is given n, and its next insert gets a URI ending in
        // n+1, the one registered for png; on a first save n = 0 and the URI ends in /1.
        val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/${resolver.insertStatements.size + 1}")
        resolver.setNextDatabaseIdForInserts(resolver.insertStatements.size)
        resolver.registerOutputStream(uri, png)
        album.findViewById<View>(card).performClick()
        // The succ_saved_image toast marks the end of the write.
        idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.succ_saved_image) }
        assertEquals("image/png", resolver.insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
    }

    private fun openAlbum(activity: ShowCodeActivity): SaveCodeIntoAlbumActivity {
        tap(activity, ActionType.SAVE)
        val album = Robolectric.buildActivity(SaveCodeIntoAlbumActivity::class.java, startedIntent(activity)).setup().get()
        idleUntil { album.findViewById<ImageView>(R.id.iv_code).drawable != null }
        return album
    }

    @Test
    fun storedCodesShowTheirImageDetailsAndActions() {
        val qrText = "https://example.com/show?id=42"
        // Setting codeFormat to QR_CODE makes the screen draw a QR code for this text.
        val qr = save(MyCode(MyCodeType.TEXT, 1_000, MyCodeSource.CREATE, qrText, codeFormat = BarcodeFormat.QR_CODE.name))
        val activity = open(qr)

        assertEquals(qrText, decode(activity.binding.ivCode.bitmap()).text)
        assertEquals(qrText, activity.binding.tvDetailsContent.text.toString())
        assertEquals(context.getString(R.string.generate_text), activity.binding.tvDetailsType.text.toString())
        assertEquals(context.getString(R.string.created_at), activity.binding.tvSource.text.toString())
        // A code saved without a name shows "-".
        assertEquals("-", activity.binding.tvDetailsName.text.toString())
        assertEquals(View.VISIBLE, activity.binding.cvStyle.visibility)
        // For QR text exactly these four actions appear, in this order. tap finds positions by
        // this same list.
        assertEquals(listOf(ActionType.GOOGLE, ActionType.COPY, ActionType.SHARE, ActionType.SAVE), activity.adapter.actionTypes)

        // Copy puts the content on the clipboard.
        tap(activity, ActionType.COPY)
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // Copy works synchronously: the clipboard is read right after the tap, with no idle.
        assertEquals(qrText, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Share starts a chooser with the code image.
        tap(activity, ActionType.SHARE)
        val chooser = startedIntent(activity)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, which carries the image URI in
        // EXTRA_STREAM. Opening that URI through the app's resolver shows that the shared file
        // holds a code that can be decoded.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        val sharedImage = context.contentResolver.openInputStream(shared)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(qrText, decode(sharedImage).text)

        // Save to album writes a PNG that decodes back; a created code has no original image.
        val album = openAlbum(activity)
        // cv_origin is hidden because a created code has no raw image to offer.
        assertEquals(View.GONE, album.findViewById<View>(R.id.cv_origin).visibility)
        assertEquals(qrText, decode(saveToAlbum(album, R.id.cl_save)).text)

        // An EAN-13 code: a one-dimensional image, shopping actions, its GS1 prefix icon.
        val isbn = "9780306406157"
        // The scanned EAN-13 code has a name and a codeFormat, so the name, source, format and
        // action checks below all apply to it.
        val ean = save(MyCode(MyCodeType.BAR_CODE, 2_000, MyCodeSource.SCAN, isbn, name = "Book", codeFormat = BarcodeFormat.EAN_13.name))
        val eanActivity = open(ean)
        val eanResult = decode(eanActivity.binding.ivCode.bitmap())
        assertEquals(isbn to BarcodeFormat.EAN_13, eanResult.text to eanResult.barcodeFormat)
        assertEquals("Book", eanActivity.binding.tvDetailsName.text.toString())
        assertEquals(context.getString(R.string.scanned_at), eanActivity.binding.tvSource.text.toString())
        // For this barcode the style card is hidden and the country icon is shown.
        assertEquals(View.GONE, eanActivity.binding.cvStyle.visibility)
        assertEquals(View.VISIBLE, eanActivity.binding.ivCountry.visibility)
        assertEquals(ActionType.AMAZON, (eanActivity.adapter.actionTypes as List<*>).first())

        // Back: no interstitial loads, so the screen closes.
        eanActivity.onBackPressed()
        // The activity finishes right after back, with no idle.
        assertTrue(eanActivity.isFinishing)
    }

    @Test
    fun aScannedCodeAlsoSavesItsOriginalRegion() {
        val text = "scanned original"
        // The 600 by 500 white scan holds the generated QR drawn at (100, 20). barcodeArea
        // Rect(100, 20, 570, 490) spans 470 by 470 pixels from there, and the saved original must
        // have exactly that size.
        val scan = Bitmap.createBitmap(600, 500, Bitmap.Config.ARGB_8888)
        val qrImage = BarcodeUtils.generateBitmap(context, MyCode(MyCodeType.TEXT, 0, MyCodeSource.SCAN, text), false)!!
        Canvas(scan).apply { drawColor(Color.WHITE); drawBitmap(qrImage, 100f, 20f, null) }
        val file = File(context.filesDir, "scan.png").apply { outputStream().use { scan.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val code = save(MyCode(MyCodeType.TEXT, 3_000, MyCodeSource.SCAN, text, rawImage = file.path, barcodeArea = Rect(100, 20, 570, 490)))

        val album = openAlbum(open(code))
        assertEquals(View.VISIBLE, album.findViewById<View>(R.id.cv_origin).visibility)
        val original = saveToAlbum(album, R.id.cl_save_origin)
        assertEquals(470 to 470, original.width to original.height)
        // The cut-out region must still decode to the text.
        assertEquals(text, decode(original).text)
    }

    @Test
    fun screenClosesWithoutACodeItCanDraw() {
        // No id, an id that names no code, and content that EAN-13 cannot hold.
        val letters = save(MyCode(MyCodeType.BAR_CODE, 4_000, MyCodeSource.CREATE, "not digits", codeFormat = BarcodeFormat.EAN_13.name))
        // Three cases: no extra, the id 987_654 with no stored code, and an EAN-13 code whose
        // letters it cannot encode. Each must end with the activity finishing.
        for (intent in listOf(
            Intent(context, ShowCodeActivity::class.java),
            Intent(context, ShowCodeActivity::class.java).putExtra("mycodeId", 987_654),
            Intent(context, ShowCodeActivity::class.java).putExtra("mycodeId", letters.id),
        )) {
            val activity = Robolectric.buildActivity(ShowCodeActivity::class.java, intent).setup().get()
            idleUntil { activity.isFinishing }
        }
    }

    @Test
    fun anUpdatedCodeIsShownAgain() {
        val code = save(MyCode(MyCodeType.TEXT, 5_000, MyCodeSource.CREATE, "before"))
        val activity = open(code)
        // A renamed copy posted on the default EventBus as UPDATED must refresh the name on the
        // open screen, without reopening it.
        EventBus.getDefault().post(MyCodeEvent(MyCodeEventType.UPDATED, code.copy(name = "Renamed")))
        idleUntil { activity.binding.tvDetailsName.text.toString() == "Renamed" }
    }
}
