/*
 * Checks BarcodeUtils by results that can be read back. Generated QR bitmaps are decoded with
 * ZXing to show that they still scan, country prefixes are matched to a flag address or an icon,
 * and each action is checked by the intent it starts from a real activity. Robolectric supplies
 * the context, the bitmaps and the record of started activities that these checks read.
 */
package app.barcode.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.ContactsContract
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.ShowCodeActivity
import com.example.myapplication.ui.WebActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeUtilsTest {

    /**
     * Copies the bitmap into ARGB ints, converts them to luminance and binarizes them with
     * HybridBinarizer so that MultiFormatReader can find a code of any format; if no code is found
     * it throws, which fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun generateBitmapPaintsTheCodeColourOnItsBackground() {
        val context = RuntimeEnvironment.getApplication()
        // Only the code colour is set here, and each copy below changes one more colour so that
        // its effect shows on its own.
        val plain = MyCode(MyCodeType.TEXT, 0, MyCodeSource.CREATE, "colours", qrColor = 0xFFB00000)
        val solid = BarcodeUtils.generateBitmap(context, plain.copy(bgColor = 0xFFA0E0A0), true)!!
        // With a solid background the bitmap is 528 pixels square and its corner pixel is the
        // background colour, so the background fills the margin as well.
        assertEquals(528 to 528, solid.width to solid.height)
        assertEquals(0xFFA0E0A0.toInt(), solid.getPixel(0, 0))
        val pixels = IntArray(528 * 528).also { solid.getPixels(it, 0, 528, 0, 0, 528, 528) }
        // The exact code colour must appear in at least one pixel.
        assertTrue(pixels.contains(0xFFB00000.toInt()))
        assertEquals("colours", decode(solid))

        // A second colour paints the modules as a gradient; the code still reads back.
        val gradient = BarcodeUtils.generateBitmap(context, plain.copy(qrColor2 = 0xFF0000B0), true)!!
        assertEquals(470, gradient.width)
        assertEquals("colours", decode(gradient))
    }

    @Test
    fun countryPrefixGivesAFlagAnIconOrNothing() {
        // A product code gives a flag address and no icon, a book-number prefix gives only the
        // book icon, and a five-digit value gives neither.
        assertEquals("https://flagcdn.com/48x36/de.webp" to null, BarcodeUtils.getCountryPrefix("4006381333931"))
        assertEquals(null to R.drawable.ic_prefix_book, BarcodeUtils.getCountryPrefix("9780306406157"))
        assertEquals(null to null, BarcodeUtils.getCountryPrefix("12345"))
    }

    @Test
    fun actionsStartTheirIntents() {
        val activity = Robolectric.buildActivity(ShowCodeActivity::class.java).setup().get()
        // Performs the action on a scanned code and returns the next intent the activity started;
        // the shadow removes that intent from its queue, so each call sees only its own.
        fun run(type: MyCodeType, value: String, action: ActionType): Intent {
            BarcodeUtils.performAction(activity, MyCode(type, 0, MyCodeSource.SCAN, value), action)
            return shadowOf(activity).nextStartedActivity
        }

        val call = run(MyCodeType.TEL, "tel:+123", ActionType.CALL)
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:+123"), call.action to call.data)

        // The vCard's FN, TEL and EMAIL fields become the insert intent's name, phone and email
        // extras.
        val contact = run(MyCodeType.CONTACTS, "BEGIN:VCARD\nFN:Ann\nTEL:555\nEMAIL:a@b.c\nEND:VCARD", ActionType.ADD_CONTACTS)
        assertEquals(Intent.ACTION_INSERT, contact.action)
        assertEquals(listOf("Ann", "555", "a@b.c"), listOf(ContactsContract.Intents.Insert.NAME, ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.EMAIL).map { contact.getStringExtra(it) })

        val search = run(MyCodeType.TEXT, "pizza", ActionType.GOOGLE)
        // A search opens in the app's own web screen, with the search address in the web_url
        // extra.
        assertEquals(WebActivity::class.java.name, search.component!!.className)
        assertEquals("https://www.google.com/search?q=pizza", search.getStringExtra("web_url"))
    }
}
