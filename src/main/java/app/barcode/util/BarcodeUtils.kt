/*
 * Turns ML Kit scan results into MyCode records and renders, labels and acts on those records. On
 * the scan path, createFromScan saves the camera frame as a PNG and stores its path and bounding
 * box on the record. cropBitmapFromFile later reads both to cut the code back out of that file. On
 * the render path, generateBitmap encodes rawValue through createQrCodeBitmap or ZXing, recolours
 * the black modules from qrColor and qrColor2, and centres the result on a background taken from
 * backgroundResIds or bgColor. The per-type tables supply titles, icons and action lists, and
 * performAction runs one chosen action through intents, the clipboard or WebActivity.
 */
package app.barcode.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.example.myapplication.R
import com.example.myapplication.core.CountryCode
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import com.example.myapplication.ui.SaveCodeIntoAlbumActivity
import com.example.myapplication.ui.WebActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

import app.qr.render.MyCode
import app.ui.MmkvStore
import app.ui.AppUtils.createQrCodeBitmap
import app.ui.shareCode
import app.utils.CodeUtils.Companion.saveBitmap

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The code helpers: types, actions, images and scan results of a stored code.
 */
object BarcodeUtils {

/**
 * A single shared formatter with minute precision, using the default locale and time zone;
 * SimpleDateFormat keeps mutable state, so concurrent calls to getCreateTimeText from several
 * threads can interfere with each other.
 */
val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
/**
 * The dial code is not a unique key: "+1" appears for both USA and Canada, so a lookup by dial
 * code alone finds whichever entry comes first in the list.
 */
val countryCodes = listOf(
    CountryCode("+1", "USA"),
    CountryCode("+93", "Afghanistan"),
    CountryCode("+355", "Albania"),
    CountryCode("+213", "Algeria"),
    CountryCode("+376", "Andorra"),
    CountryCode("+244", "Angola"),
    CountryCode("+54", "Argentina"),
    CountryCode("+374", "Armenia"),
    CountryCode("+61", "Australia"),
    CountryCode("+43", "Austria"),
    CountryCode("+994", "Azerbaijan"),
    CountryCode("+973", "Bahrain"),
    CountryCode("+880", "Bangladesh"),
    CountryCode("+32", "Belgium"),
    CountryCode("+501", "Belize"),
    CountryCode("+229", "Benin"),
    CountryCode("+55", "Brazil"),
    CountryCode("+359", "Bulgaria"),
    CountryCode("+1", "Canada"),
    CountryCode("+56", "Chile"),
    CountryCode("+86", "China"),
    CountryCode("+57", "Colombia"),
    CountryCode("+506", "Costa Rica"),
    CountryCode("+385", "Croatia"),
    CountryCode("+53", "Cuba"),
    CountryCode("+420", "Czech Republic"),
    CountryCode("+45", "Denmark"),
    CountryCode("+20", "Egypt"),
    CountryCode("+358", "Finland"),
    CountryCode("+33", "France"),
    CountryCode("+49", "Germany"),
    CountryCode("+30", "Greece"),
    CountryCode("+502", "Guatemala"),
    CountryCode("+852", "Hong Kong"),
    CountryCode("+36", "Hungary"),
    CountryCode("+91", "India"),
    CountryCode("+62", "Indonesia"),
    CountryCode("+98", "Iran"),
    CountryCode("+964", "Iraq"),
    CountryCode("+353", "Ireland"),
    CountryCode("+972", "Israel"),
    CountryCode("+39", "Italy"),
    CountryCode("+81", "Japan"),
    CountryCode("+962", "Jordan"),
    CountryCode("+254", "Kenya"),
    CountryCode("+82", "Korea"),
    CountryCode("+965", "Kuwait"),
    CountryCode("+961", "Lebanon"),
    CountryCode("+231", "Liberia"),
    CountryCode("+370", "Lithuania"),
    CountryCode("+352", "Luxembourg"),
    CountryCode("+60", "Malaysia"),
    CountryCode("+52", "Mexico"),
    CountryCode("+377", "Monaco"),
    CountryCode("+212", "Morocco"),
    CountryCode("+31", "Netherlands"),
    CountryCode("+64", "New Zealand"),
    CountryCode("+234", "Nigeria"),
    CountryCode("+47", "Norway"),
    CountryCode("+63", "Philippines"),
    CountryCode("+48", "Poland"),
    CountryCode("+351", "Portugal"),
    CountryCode("+974", "Qatar"),
    CountryCode("+40", "Romania"),
    CountryCode("+7", "Russia"),
    CountryCode("+966", "Saudi Arabia"),
    CountryCode("+65", "Singapore"),
    CountryCode("+27", "South Africa"),
    CountryCode("+34", "Spain"),
    CountryCode("+94", "Sri Lanka"),
    CountryCode("+46", "Sweden"),
    CountryCode("+41", "Switzerland"),
    CountryCode("+66", "Thailand"),
    CountryCode("+216", "Tunisia"),
    CountryCode("+90", "Turkey"),
    CountryCode("+380", "Ukraine"),
    CountryCode("+971", "United Arab Emirates"),
    CountryCode("+44", "United Kingdom"),
    CountryCode("+598", "Uruguay"),
    CountryCode("+58", "Venezuela"),
    CountryCode("+84", "Vietnam")
)
/**
 * Each entry is a one-element list, and the hex literals exceed Int range, so the elements are
 * Long values, not Int colours; callers must convert them with toInt() before passing them to
 * Android colour APIs.
 */
val colorPalette = listOf(
    listOf(0xFFFFFFFF),
    listOf(0xFFF7DA00),
    listOf(0xFFFF9A00),
    listOf(0xFFFF2C5D),
    listOf(0xFFE337FF),
    listOf(0xFF7F44FF),
    listOf(0xFFFF85BA),
    listOf(0xFF00DFC5),
    listOf(0xFF00D4FF),
    listOf(0xFF4747FF),
    listOf(0xFF00D465)
)
/**
 * Sixteen drawables, indexed 0 through 15; generateBitmap treats MyCode.background as an index
 * into this list and ignores any value outside those indices.
 */
val backgroundResIds = listOf(
    R.drawable.ic_code_bg_0,
    R.drawable.ic_code_bg_1,
    R.drawable.ic_code_bg_2,
    R.drawable.ic_code_bg_3,
    R.drawable.ic_code_bg_4,
    R.drawable.ic_code_bg_5,
    R.drawable.ic_code_bg_6,
    R.drawable.ic_code_bg_7,
    R.drawable.ic_code_bg_8,
    R.drawable.ic_code_bg_9,
    R.drawable.ic_code_bg_10,
    R.drawable.ic_code_bg_11,
    R.drawable.ic_code_bg_12,
    R.drawable.ic_code_bg_13,
    R.drawable.ic_code_bg_14,
    R.drawable.ic_code_bg_15
)
/**
 * Sixteen entries whose second argument runs 0 through 15 in order, the same range as the
 * backgroundResIds indices; the colour literals are Long, as in colorPalette.
 */
val colorThemes = listOf(
    MyCodeTemplate(1, 0, 0xFFF43BBB),
    MyCodeTemplate(2, 1, 0xFF4B69FD),
    MyCodeTemplate(3, 2, 0xFF000000),
    MyCodeTemplate(4, 3, 0xFFE44D54),
    MyCodeTemplate(1, 4, 0xFF000000),
    MyCodeTemplate(5, 5, 0xFF000000),
    MyCodeTemplate(6, 6, 0xFF000000),
    MyCodeTemplate(7, 7, 0xFF000000),
    MyCodeTemplate(8, 8, 0xFF000000),
    MyCodeTemplate(9, 9, 0xFF000000),
    MyCodeTemplate(10,10, 0xFF000000),
    MyCodeTemplate(11,11, 0xFF000000),
    MyCodeTemplate(12,12, 0xFF000000),
    MyCodeTemplate(13,13, 0xFF000000),
    MyCodeTemplate(14,14, 0xFF000000),
    MyCodeTemplate(15,15, 0xFF000000)
)
/**
 * The action list shared by the social, payment, messaging and Wi-Fi types in getActionsForType;
 * it is the only list there that starts with OPEN.
 */
val defaultActions = listOf(ActionType.OPEN, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
/**
 * Decides between the short and tall layouts that generateBitmap uses for both the background and
 * the encoded code. CODABAR and ITF, which toBarcodeFormat can produce, are not in this list, so
 * they fall into the square layout.
 */
fun isOneDimensional(code: MyCode): Boolean {
    // A null or empty codeFormat counts as two-dimensional; this check also keeps the !! on the
    // next statement from running on null.
    if (TextUtils.isEmpty(code.codeFormat)) return false
    // BarcodeFormat.valueOf throws IllegalArgumentException when codeFormat is not the exact name
    // of a ZXing constant. For example, "EAN_13" returns true, and "QR_CODE" returns false.
    return listOf(
        BarcodeFormat.EAN_8,
        BarcodeFormat.EAN_13,
        BarcodeFormat.CODE_93,
        BarcodeFormat.CODE_39,
        BarcodeFormat.CODE_128,
        BarcodeFormat.UPC_A,
        BarcodeFormat.UPC_E
    ).contains(BarcodeFormat.valueOf(code.codeFormat!!))
}
/**
 * Formats createTime, taken as epoch milliseconds, with the shared dateFormat; see the note on
 * that field about calls from several threads.
 */
fun getCreateTimeText(myCode: MyCode): String {
    return dateFormat.format(Date(myCode.createTime))
}
/**
 * The when has no else branch, so it must name every MyCodeType; a new enum value will not compile
 * until it gets a title here, in getActionsForType and in getTypeIcon.
 */
fun getTypeTitleRes(generateType: MyCodeType): Int {
    return when (generateType) {
        MyCodeType.E_MAIL -> R.string.generate_e_mail
        MyCodeType.SMS -> R.string.generate_sms
        MyCodeType.TEL -> R.string.generate_tel
        MyCodeType.ScanBatchGroup,
        MyCodeType.CreateBatchGroup -> R.string.batch
        MyCodeType.QR_CODE -> R.string.generate_qr_code_type
        MyCodeType.VIBER -> R.string.generate_viber
        MyCodeType.BOOK -> R.string.generate_book
        MyCodeType.BAR_CODE -> R.string.generate_bar_code
        MyCodeType.CLIPBOARD -> R.string.generate_clipboard
        MyCodeType.WI_FI -> R.string.generate_wi_fi
        MyCodeType.WHATSAPP -> R.string.generate_whatsapp
        MyCodeType.FACEBOOK -> R.string.generate_facebook
        MyCodeType.MY_CARD -> R.string.generate_my_card
        MyCodeType.YOUTUBE -> R.string.generate_youtube
        MyCodeType.INSTAGRAM -> R.string.generate_instagram
        MyCodeType.WEBSITE -> R.string.generate_website
        MyCodeType.TEXT -> R.string.generate_text
        MyCodeType.PAYPAL -> R.string.generate_paypal
        MyCodeType.SPOTIFY -> R.string.generate_spotify
        MyCodeType.CONTACTS -> R.string.generate_contacts
        MyCodeType.TWITTER -> R.string.generate_twitter
    }
}
/**
 * Most types get one type-specific action followed by COPY, SHARE and SAVE. BAR_CODE and BOOK
 * instead start with a product search and then add further search actions after SAVE. The group
 * types share the QR_CODE list.
 */
fun getActionsForType(myCodeType: MyCodeType): List<ActionType> {
    return when (myCodeType) {
        MyCodeType.BAR_CODE -> listOf(ActionType.AMAZON, ActionType.COPY, ActionType.SHARE, ActionType.SAVE, ActionType.GOOGLE, ActionType.GOOLGE_SHOPPING, ActionType.EBAY, ActionType.WALMART, ActionType.COMPARE_PRICE, ActionType.COUPON, ActionType.UPCINDEX, ActionType.WORLDCAT)
        MyCodeType.BOOK -> listOf(ActionType.AMAZON, ActionType.COPY, ActionType.SHARE, ActionType.SAVE, ActionType.GOOGLE, ActionType.GOOLGE_SHOPPING, ActionType.WORLDCAT, ActionType.EBAY, ActionType.WALMART)
        MyCodeType.TEL -> listOf(ActionType.CALL, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.SMS -> listOf(ActionType.SEND_MSG, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.E_MAIL -> listOf(ActionType.SEND_EMAIL, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.CONTACTS -> listOf(ActionType.ADD_CONTACTS, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.MY_CARD -> listOf(ActionType.ADD_CONTACTS, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.WEBSITE -> listOf(ActionType.OPEN_WEB, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.QR_CODE,
        MyCodeType.CreateBatchGroup,
        MyCodeType.ScanBatchGroup -> listOf(ActionType.GOOGLE, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.TEXT -> listOf(ActionType.GOOGLE, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.CLIPBOARD -> listOf(ActionType.GOOGLE, ActionType.COPY, ActionType.SHARE, ActionType.SAVE)
        MyCodeType.FACEBOOK,
        MyCodeType.INSTAGRAM,
        MyCodeType.WHATSAPP,
        MyCodeType.YOUTUBE,
        MyCodeType.TWITTER,
        MyCodeType.SPOTIFY,
        MyCodeType.PAYPAL,
        MyCodeType.VIBER,
        MyCodeType.WI_FI -> defaultActions
    }
}
/**
 * Both batch group types share one icon, so the icon alone does not tell a scanned group from a
 * created one.
 */
fun getTypeIcon(type: MyCodeType):Int{
    return when (type) {
        MyCodeType.QR_CODE -> R.drawable.ic_create_specialty
        MyCodeType.TEL -> R.drawable.ic_create_tel
        MyCodeType.SMS -> R.drawable.ic_create_sms
        MyCodeType.E_MAIL -> R.drawable.ic_create_email
        MyCodeType.CONTACTS -> R.drawable.ic_create_contacts
        MyCodeType.WEBSITE -> R.drawable.ic_create_web
        MyCodeType.WI_FI -> R.drawable.ic_create_wifi
        MyCodeType.BOOK -> R.drawable.ic_create_book
        MyCodeType.MY_CARD -> R.drawable.ic_create_card
        MyCodeType.BAR_CODE -> R.drawable.ic_create_barcode
        MyCodeType.TEXT -> R.drawable.ic_create_text
        MyCodeType.CLIPBOARD -> R.drawable.ic_create_clip
        MyCodeType.VIBER -> R.drawable.ic_create_viber
        MyCodeType.PAYPAL -> R.drawable.ic_create_paypal
        MyCodeType.SPOTIFY -> R.drawable.ic_create_spotify
        MyCodeType.TWITTER -> R.drawable.ic_create_twitter
        MyCodeType.YOUTUBE -> R.drawable.ic_create_youtube
        MyCodeType.INSTAGRAM -> R.drawable.ic_create_instagram
        MyCodeType.FACEBOOK -> R.drawable.ic_create_facebook
        MyCodeType.WHATSAPP -> R.drawable.ic_create_whatsapp
        MyCodeType.CreateBatchGroup -> R.drawable.ic_create_batch
        MyCodeType.ScanBatchGroup -> R.drawable.ic_create_batch
    }
}

/**
 * Maps ML Kit's integer format constants to the matching ZXing enum so that scanned codes can be
 * encoded again later. The values 0 and -1 are matched first and give null, as does any constant
 * without a branch.
 */
fun toBarcodeFormat(format: Int): BarcodeFormat? {
    return when (format) {
        0,-1 -> null
        Barcode.FORMAT_CODABAR -> BarcodeFormat.CODABAR
        Barcode.FORMAT_CODE_39 ->BarcodeFormat.CODE_39
        Barcode.FORMAT_CODE_93 -> BarcodeFormat.CODE_93
        Barcode.FORMAT_CODE_128 ->BarcodeFormat.CODE_128
        Barcode.FORMAT_DATA_MATRIX ->BarcodeFormat.DATA_MATRIX
        Barcode.FORMAT_EAN_8 ->BarcodeFormat.EAN_8
        Barcode.FORMAT_EAN_13 ->BarcodeFormat.EAN_13
        Barcode.FORMAT_ITF ->BarcodeFormat.ITF
        Barcode.FORMAT_QR_CODE -> BarcodeFormat.QR_CODE
        Barcode.FORMAT_UPC_A -> BarcodeFormat.UPC_A
        Barcode.FORMAT_UPC_E ->BarcodeFormat.UPC_E
        Barcode.FORMAT_PDF417 -> BarcodeFormat.PDF_417
        Barcode.FORMAT_AZTEC -> BarcodeFormat.AZTEC
        else -> null
    }
}
/**
 * Builds a bitmap with a code of 470 pixels wide on a canvas of 528 pixels wide. One-dimensional
 * codes are 470x235 on 528x264, and all others are 470x470 on 528x528. When showFullImage is
 * false, only the plain black-and-white code is returned. Otherwise the code is recoloured and
 * centred on the background. Returns null when encoding fails and no background is available.
 */
fun generateBitmap(context: Context, myCode: MyCode, showFullImage:Boolean): Bitmap? {
    var bgBitmap: Bitmap? = null

    val displayMetrics = DisplayMetrics()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    // The drawable background is chosen first; when it is present, the bgColor branch further down
    // is skipped, so bgColor is ignored.
    myCode.background?.let { background ->
        if (background in backgroundResIds.indices) {
            val bgResId = backgroundResIds[background]
            // isOneDimensional runs outside the try below, so a codeFormat that is not a valid
            // BarcodeFormat name throws out of this method here, not at the encode step.
            val mheight = if (isOneDimensional(myCode)) 264 else 528
            val options = BitmapFactory.Options().apply {
                // Decoding at one third of the width and height in each direction keeps the raw
                // background small before it is scaled to the target size.
                inSampleSize = 3
            }
            val originalBgBitmap = BitmapFactory.decodeResource(context.resources, bgResId, options)
            // The two scale factors differ for one-dimensional codes. For example, a 600x600
            // decoded image becomes 528x264, with scaleX = 0.88 and scaleY = 0.44.
            val scaleX = 528 * 1f / originalBgBitmap.width
            val scaleY = mheight * 1f / originalBgBitmap.height
            val matrix = Matrix().apply { postScale(scaleX, scaleY) }
            bgBitmap = Bitmap.createBitmap(
                originalBgBitmap,
                0,
                0,
                originalBgBitmap.width,
                originalBgBitmap.height,
                matrix,
                true
            )
            originalBgBitmap.recycle()
        }
    }

    val rawValue = myCode.rawValue.orEmpty()
    // A null codeFormat falls back to QR_CODE, while an unknown name throws here, outside the try.
    val format = myCode.codeFormat?.let { BarcodeFormat.valueOf(it) } ?: BarcodeFormat.QR_CODE
    // These are the code sizes, smaller than the 528 or 264 background height, so the centred code
    // leaves a margin. For a square layout, the margin is (528 - 470) / 2 = 29 pixels on each
    // side.
    val mheight = if (isOneDimensional(myCode)) 235 else 470

    // Any exception from encoding, such as content that is not valid for an EAN or UPC format,
    // turns into a null codeBitmap instead of a crash.
    val codeBitmap = try {
        if (format == BarcodeFormat.QR_CODE) {
            createQrCodeBitmap(rawValue, format,mheight)
        } else {
            // Non-QR formats are encoded by ZXing at the full 470 x mheight, and every cell of the
            // BitMatrix is copied one pixel at a time.
            val bitMatrix = MultiFormatWriter().encode(rawValue, format, 470, mheight)
            val bmp = Bitmap.createBitmap(470, mheight, Bitmap.Config.RGB_565)
            for (x in 0 until 470) {
                for (y in 0 until mheight) {
                    // RGB_565 has no alpha channel, so these pixels are pure opaque black or
                    // white, which the colour passes below depend on.
                    bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        }
    } catch (e: Exception) {
        null
    }
    // The plain path returns before any colour or background work; the background decoded above
    // goes unused on this path.
    if (!showFullImage) {
        return codeBitmap
    }
    // newBgBitmap starts as the drawable background and is replaced only when the bgColor branch
    // creates a solid-colour background.
    var finalCodeBitmap = codeBitmap
    var newBgBitmap = bgBitmap
    val qcolor = myCode.qrColor
    val qcolor2 = myCode.qrColor2
    if (codeBitmap != null) {
        // A non-null qrColor2 selects the gradient; otherwise qrColor alone recolours the modules.
        finalCodeBitmap = if (qcolor2!=null) {
            // Gradient: every black module is repainted with the gradient shader
            val width = codeBitmap.width
            val height = codeBitmap.height
            // The gradient result is a fresh ARGB_8888 bitmap filled with white, so any pixel of
            // the source that is not black ends up white here.
            val gradientBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(gradientBitmap)
            canvas.drawColor(Color.WHITE)
            val paint = Paint().apply {
                // The gradient runs along the diagonal from (0,0) to (300,300) and clamps beyond
                // it. A module at (150,150) gets the midpoint colour, and any module past the
                // 300,300 line, such as one at (400,400), gets qrColor2. The lower-right part of a
                // 470-pixel code is therefore solid qrColor2.
                shader = LinearGradient(
                    0f, 0f, 300f, 300f,
                    qcolor.toInt(),
                    qcolor2.toInt(),
                    Shader.TileMode.CLAMP
                )
            }
            for (xPos in 0 until width) {
                for (yPos in 0 until height) {
                    // Only pixels exactly equal to opaque black are painted. With the default
                    // hairline stroke, drawPoint fills one pixel per call.
                    if (codeBitmap.getPixel(xPos, yPos) == Color.BLACK) {
                        canvas.drawPoint(xPos.toFloat(), yPos.toFloat(), paint)
                    }
                }
            }
            gradientBitmap
        } else {
            // The solid path replaces exact black pixels in a copied pixel array and leaves every
            // other pixel value untouched.
            val pixel = qcolor.toInt()
            val width = codeBitmap.width
            val height = codeBitmap.height
            val pixels = IntArray(width * height)
            codeBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            for (i in pixels.indices) {
                if (pixels[i] == Color.BLACK) pixels[i] = pixel
            }
            // The copy keeps the config of the code bitmap. For the RGB_565 bitmaps from the ZXing
            // branch, any alpha in qrColor is therefore dropped.
            Bitmap.createBitmap(pixels, width, height, codeBitmap.config)
        }
    }

    // This branch runs only when no drawable background was decoded. Its height follows codeType
    // == BAR_CODE, not isOneDimensional, so the two size choices can disagree for some records.
    myCode.bgColor?.let { colorType ->
        if (bgBitmap == null) {
            // For example, a BAR_CODE record gets a 528x264 rectangle of bgColor, and any other
            // type gets 528x528.
            val height = if (myCode.codeType == MyCodeType.BAR_CODE) 264 else 528
            val color = colorType.toInt()
            bgBitmap = Bitmap.createBitmap(528, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bgBitmap!!)
            val paint = Paint().apply { this.color = color }
            canvas.drawRect(0f, 0f, 528f, height.toFloat(), paint)
            newBgBitmap = bgBitmap
        }
    }

    // Compositing needs both layers. When there is a code but no background, the recoloured code
    // is returned alone. When there is a background but no code, the result is null.
    if (finalCodeBitmap != null && newBgBitmap != null) {
        val combinedBitmap = Bitmap.createBitmap(newBgBitmap!!.width, newBgBitmap!!.height, newBgBitmap!!.config)
        val canvas = Canvas(combinedBitmap)
        canvas.drawBitmap(newBgBitmap!!, Matrix(), null)
        // Centred placement: a 470x235 code on a 528x264 background is drawn at (29, 14.5).
        canvas.drawBitmap(
            finalCodeBitmap,
            (newBgBitmap!!.width - finalCodeBitmap.width) / 2f,
            (newBgBitmap!!.height - finalCodeBitmap.height) / 2f,
            null
        )
        return combinedBitmap
    }

    // This is reached when either layer is missing, and it returns the recoloured code or null.
    return finalCodeBitmap
}
/**
 * Cuts the scanned barcode region out of the saved scan image. Returns null when rawImage or
 * barcodeArea is missing, the path is blank or names no file, the file cannot be decoded, or the area is
 * empty or outside the image.
 */
fun cropBitmapFromFile(context: Context, myCode: MyCode): Bitmap? {
    // rawImage is the absolute path that createFromScan stored when it saved the scan frame.
    val path = myCode.rawImage ?: return null

    // The blank and exists checks come before decodeFile, so a missing file returns null directly;
    // a file that cannot be decoded also returns null here.
    val originalBitmap = (if (path.isBlank() || !File(path).exists()) null else BitmapFactory.decodeFile(path))
        ?: return null
    // From here on, each early return recycles the decoded full frame first, so it does not stay
    // in memory.
    val codeBounds = myCode.barcodeArea ?: run {
        originalBitmap.recycle()
        return null
    }
    val left = codeBounds.left
    val right = codeBounds.right
    val top = codeBounds.top
    val bottom = codeBounds.bottom
    val croppedWidth = right - left
    val croppedHeight = bottom - top

    // The box must lie inside the frame. For example, (10,20,110,70) on a 200x100 image passes and
    // gives a 100x50 crop, while a right edge of 210 fails.
    if (croppedWidth <= 0 || croppedHeight <= 0 ||
        left < 0 || top < 0 ||
        right > originalBitmap.width || bottom > originalBitmap.height) {
        originalBitmap.recycle()
        return null
    }
    // The crop keeps the coordinates of the full-resolution frame, so barcodeArea must be in the
    // same pixel space as the saved image.
    val croppedBitmap = Bitmap.createBitmap(
        originalBitmap,
        left, top, croppedWidth, croppedHeight
    )
    originalBitmap.recycle()
    return croppedBitmap
}
/**
 * A new group record for a batch scan, named "Batch <millis>-<n>"; the scanned codes join it
 * through their batchId.
 */
fun createBatchGroupCode(context: Context): MyCode = MyCode(
    MyCodeType.ScanBatchGroup, System.currentTimeMillis(), MyCodeSource.SCAN, "",
    "Batch " + System.currentTimeMillis() + "-" + MmkvStore.nextUniqueId()
)
/**
 * Builds one MyCode from an ML Kit Barcode, choosing the record type from barcode.valueType and
 * filling content1 to content3 per type. The frame, when given, is saved as a PNG first, and its
 * path goes into rawImage. myCode1, when given, is the batch group whose id each child stores.
 * Returns null for value types without a branch, and for TYPE_EMAIL when email is null.
 */
fun createFromScan(
    context: Context,
    barcode: Barcode,
    barcodeImageBitmap: Bitmap?,
    myCode1: MyCode?
): MyCode? {

    // The unique id is drawn even when no image is saved, so the id counter advances on every
    // call.
    val nextUniqueId = MmkvStore.nextUniqueId()
    // The file name joins the current milliseconds and the unique id, such as
    // "1700000000000-42.png", so two saves in the same millisecond still get different names. The
    // path is null when there is no bitmap or saveBitmap reports failure.
    val barcodeImagePath: String? = barcodeImageBitmap?.let { bmp ->
        val dir = File(context.filesDir, "scan_images").apply { if (!exists()) mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}-$nextUniqueId.png")
        // saveBitmap is expected to report success as a Boolean, and only a true result records a
        // path on the new MyCode.
        val success = saveBitmap(bmp, file, Bitmap.CompressFormat.PNG)
        if (success) file.absolutePath else null
    }
    // A batch group's id (myCode1) becomes each child's batchId; without a group it is -1.
    val mycodeId = myCode1?.id?:-1
    // Each branch reads System.currentTimeMillis() on its own, so createTime can differ slightly
    // from the millisecond in the image file name.
    val myCode = when (barcode.valueType) {
        Barcode.TYPE_TEXT -> {
            MyCode(
                codeType = MyCodeType.TEXT,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = barcode.rawValue,
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        Barcode.TYPE_CONTACT_INFO -> {
            // Only the first phone number and the first email address are kept, trimmed; an empty
            // list gives "".
            val tel = barcode.contactInfo?.phones?.takeIf { it.isNotEmpty() }
                ?.let { it[0]?.number?.trim().toString() }.orEmpty()
            val email = barcode.contactInfo?.emails?.takeIf { it.isNotEmpty() }
                ?.let { it[0]?.address?.trim().toString() }.orEmpty()
            // For contacts the shared fields carry content1 = formatted name, content2 = phone,
            // content3 = email.
            MyCode(
                codeType = MyCodeType.CONTACTS,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = barcode.contactInfo?.name?.formattedName,
                content2 = tel,
                content3 = email,
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        Barcode.TYPE_EMAIL -> {
            // content1 = address, content2 = subject, content3 = body.
            barcode.email?.let { email ->
                MyCode(
                    codeType = MyCodeType.E_MAIL,
                    createTime = System.currentTimeMillis(),
                    source = MyCodeSource.SCAN,
                    rawValue = barcode.rawValue,
                    content1 = email.address,
                    content2 = email.subject,
                    content3 = email.body,
                    rawImage = barcodeImagePath,
                    barcodeArea = barcode.boundingBox,
                    batchId = mycodeId
                )
            }
        }

        // ISBN and product codes both become BAR_CODE. ISBN keeps rawValue in content1, while products
        // use displayValue.
        Barcode.TYPE_ISBN -> {
            MyCode(
                codeType = MyCodeType.BAR_CODE,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = barcode.rawValue,
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        // The product's display value is stored through a string template, so a null displayValue
        // is stored as the text "null".
        Barcode.TYPE_PRODUCT -> {
            MyCode(
                codeType = MyCodeType.BAR_CODE,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = "${barcode.displayValue}",
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        // The phone number comes from the parsed phone field, while rawValue keeps the full
        // scanned payload, which is what performAction later uses.
        Barcode.TYPE_PHONE -> {
            MyCode(
                codeType = MyCodeType.TEL,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = barcode.phone?.number,
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        Barcode.TYPE_SMS -> {
            // content1 holds the phone number and content2 the message. sms must be set for TYPE_SMS, and
            // a null throws NullPointerException.
            MyCode(
                codeType = MyCodeType.SMS,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = barcode.sms!!.phoneNumber,
                content2 = barcode.sms!!.message,
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        Barcode.TYPE_URL -> {
            // The url !! reads make a null url throw NullPointerException before any record is
            // built; title and url are not stored, and content1 holds displayValue.
            barcode.url!!.title
            barcode.url!!.url
            MyCode(
                codeType = MyCodeType.WEBSITE,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = "${barcode.displayValue}",
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }

        Barcode.TYPE_WIFI -> {
            // wifi must be set for TYPE_WIFI. content1 holds the SSID, and content2 holds the ML Kit
            // encryption type constant as text, such as "2".
            val ssid = barcode.wifi!!.ssid
            barcode.wifi!!.password
            // The record keeps the SSID and the encryption type, but not the password.
            val encryptionType = barcode.wifi!!.encryptionType
            MyCode(
                codeType = MyCodeType.WI_FI,
                createTime = System.currentTimeMillis(),
                source = MyCodeSource.SCAN,
                rawValue = barcode.rawValue,
                content1 = ssid,
                content2 = "$encryptionType",
                rawImage = barcodeImagePath,
                barcodeArea = barcode.boundingBox,
                batchId = mycodeId
            )
        }
        else -> null
    }
    // The result is null for unsupported value types, and an image saved above stays on disk even
    // then.
    return myCode
}
/**
 * Runs one ActionType against myCode.rawValue, using "" when it is null. Web searches place the
 * value into the URL encoded.
 */
fun performAction(activity: AppCompatActivity, myCode: MyCode, actionType: ActionType) {
    // Every action works on rawValue, not content1, so parsed fields such as a contact's phone
    // number play no part here.
    val value = myCode.rawValue.orEmpty()
    // Uri.encode escapes spaces, '&', '#' and similar characters, so a value such as "a b&c"
    // arrives at the search page as one query term.
    val query = Uri.encode(value)
    when (actionType) {
        ActionType.SAVE -> {
            // The receiving screen looks the record up by id, passed under the "mycodeId" extra
            // key.
            activity.startActivity(
                Intent(activity, SaveCodeIntoAlbumActivity::class.java).apply {
                    putExtra("mycodeId", myCode.id)
                }
            )
        }
        ActionType.SHARE -> {
            shareCode(activity, myCode)
        }
        ActionType.GOOGLE -> {
            WebActivity.start(activity, "https://www.google.com/search?q=$query", activity.getString(
                R.string.search_google))
        }
        // The value is passed without encoding and with an empty title, so rawValue must already
        // be a complete web address.
        ActionType.OPEN_WEB -> {
            WebActivity.start(activity, value, "")
        }
        ActionType.AMAZON -> {
            WebActivity.start(activity, "https://www.amazon.com/s?k=$query", activity.getString(
                R.string.amazon))
        }
        ActionType.WALMART -> {
            WebActivity.start(activity, "https://www.walmart.com/search/?query=$query", activity.getString(
                R.string.search_walmart))
        }
        // The coupon word from resources is appended after a '+', which the query string reads as
        // a space; that word itself is not encoded.
        ActionType.COUPON -> {
            WebActivity.start(activity, "https://www.google.com/search?q=$query+${activity.getString(
                R.string.coupon)}", activity.getString(
                R.string.search_google))
        }
        ActionType.UPCINDEX -> {
            WebActivity.start(activity, "https://www.upcindex.com/$query", activity.getString(
                R.string.upcindex))
        }
        ActionType.UPC_ITEM_DB -> {
            WebActivity.start(activity, "https://www.upcitemdb.com/upc/$query", activity.getString(
                R.string.upc_item_db))
        }
        ActionType.GOOLGE_SHOPPING -> {
            WebActivity.start(activity, "https://www.google.com/search?tbm=shop&q=$query", activity.getString(
                R.string.google_shopping))
        }
        ActionType.WORLDCAT -> {
            WebActivity.start(activity, "https://search.worldcat.org/search?qt=worldcat_org_all&q=$query", activity.getString(
                R.string.worldcat))
        }
        ActionType.EBAY -> {
            WebActivity.start(activity, "https://www.ebay.com/sch/i.html?_nkw=$query", activity.getString(
                R.string.search_ebay))
        }
        ActionType.COMPARE_PRICE -> {
            WebActivity.start(activity, "https://camelcamelcamel.com/search?sq=$query", activity.getString(
                R.string.compare_price))
        }
        // These actions rely on rawValue already being a URI with a scheme, such as "tel:",
        // "mailto:" or "smsto:", which openUri hands to ACTION_VIEW unchanged.
        ActionType.SEND_EMAIL,
        ActionType.SEND_MSG,
        ActionType.CALL -> {
            openUri(activity, value)
        }
        ActionType.OPEN -> {
            // Any failure, such as no app being able to view the URI, is swallowed, so the user
            // sees no error.
            try {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                val resInfoList = activity.packageManager.queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY)
                if (resInfoList.isNotEmpty()) {
                    activity.startActivity(webIntent)
                } else {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
                }
            } catch (e: Exception) {
            }
        }
        ActionType.COPY -> {
            try {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has an empty label and holds the raw value as plain text; the toast
                // confirms the copy only when setPrimaryClip did not throw.
                val clip = ClipData.newPlainText("", value)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.code_is_copied), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
        }
        ActionType.ADD_CONTACTS -> {
            try {
                // Parses "KEY:value" lines of a vCard-like payload
                val lines = value.split("\n")
                val infos = mutableMapOf<String, String>()
                for (line in lines) {
                    // With limit = 2, only the first ':' splits a line, so "NOTE:a:b" stores "a:b"
                    // under NOTE. A repeated key keeps its last value. A line such as
                    // "TEL;TYPE=CELL:123" is stored under the whole left side, so it does not
                    // match the "TEL" lookup below.
                    val split = line.split(":", limit = 2)
                    // Lines without a colon are skipped, and the trims also drop a trailing '\r'
                    // from CRLF payloads.
                    if (split.size == 2) {
                        infos[split[0].trim()] = split[1].trim()
                    }
                }
                // Keys absent from the payload put null extras; a birthday goes in as an event row.
                val intent = Intent(Intent.ACTION_INSERT)
                intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                // These lookups use the exact keys FN, TEL, EMAIL, ORG, BDAY and NOTE, so each
                // field carries at most one value.
                intent.putExtra(ContactsContract.Intents.Insert.NAME, infos["FN"])
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, infos["TEL"])
                intent.putExtra(ContactsContract.Intents.Insert.EMAIL, infos["EMAIL"])
                intent.putExtra(ContactsContract.Intents.Insert.COMPANY, infos["ORG"])
                // The birthday string is passed as the event's start date without any parsing, so
                // its format is whatever the payload used.
                infos["BDAY"]?.let { intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(ContentValues().apply {
                    put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                    put(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                    put(ContactsContract.CommonDataKinds.Event.START_DATE, it)
                })) }
                intent.putExtra(ContactsContract.Intents.Insert.NOTES, infos["NOTE"])
                // This opens the system's insert-contact screen already filled in; nothing is
                // saved until the user confirms there.
                activity.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
/**
 * Wraps any string in an ACTION_VIEW intent. A parse or launch failure, such as no app handling
 * the scheme, is swallowed, so the call does nothing visible.
 */
fun openUri(activity: AppCompatActivity, content: String) {
    try {
        val webIntent = Intent(Intent.ACTION_VIEW)
        webIntent.data = Uri.parse(content)
        activity.startActivity(webIntent)
    } catch (e: Exception) {
    }
}
// Returns a flag image URL or a prefix icon for the GS1 prefix of a 13-digit code
fun getCountryPrefix(code: String?): Pair<String?, Int?> {
    // The result stays "Unknown" unless a 13-digit all-digit code has a first three digits that
    // match a branch below.
    var countryCode: String? = "Unknown"

    // A null or empty code skips all parsing, so the "Unknown" default leads to (null, null).
    if (!TextUtils.isEmpty(code)) {
        if (code!!.length == 13) {
            if (TextUtils.isDigitsOnly(code as CharSequence?)) {
                // Only the first three digits are matched, and Kotlin takes the first branch that
                // fits. For example, "4006381333931" gives 400, matches 400..440, and yields "DE".
                // "9780306406157" gives 978 and yields "Books". Prefixes with no branch, such as
                // 150, keep "Unknown".
                when(Integer.parseInt(code.substring(0, 3))) {
                    in 0..19, in 30..39, in 60..139 -> countryCode =
                        "US"

                    in 300..379 -> countryCode =
                        "FR"

                    380 -> countryCode =
                        "BG"

                    383 -> countryCode =
                        "SI"

                    385 -> countryCode =
                        "HR"

                    387 -> countryCode =
                        "BA"

                    484 -> countryCode =
                        "MD"

                    485 -> countryCode =
                        "AM"

                    486 -> countryCode =
                        "GE"

                    487 -> countryCode =
                        "KZ"

                    in 500..509 -> countryCode =
                        "GB"

                    520 -> countryCode =
                        "GR"

                    in 400..440 -> countryCode =
                        "DE"

                    528 -> countryCode =
                        "LB"

                    in 450..459, in 490..499 -> countryCode =
                        "JP"

                    529 -> countryCode =
                        "CY"

                    in 460..469 -> countryCode =
                        "RU"

                    530 -> countryCode =
                        "AL"

                    470 -> countryCode =
                        "KG"

                    531 -> countryCode =
                        "MK"

                    535 -> countryCode =
                        "MT"

                    474 -> countryCode =
                        "EE"

                    539 -> countryCode =
                        "IE"

                    475 -> countryCode =
                        "LV"

                    in 540..549 -> countryCode =
                        "BE"

                    476 -> countryCode =
                        "AZ"

                    560 -> countryCode =
                        "PT"

                    477 -> countryCode =
                        "LT"

                    569 -> countryCode =
                        "IS"

                    478 -> countryCode =
                        "UZ"

                    in 570..579 -> countryCode =
                        "DK"

                    479 -> countryCode =
                        "LK"

                    590 -> countryCode =
                        "PL"

                    480 -> countryCode =
                        "PH"

                    594 -> countryCode =
                        "RO"

                    481 -> countryCode =
                        "BY"

                    599 -> countryCode =
                        "HU"

                    600, 601 -> countryCode =
                        "ZA"

                    in 754..755 -> countryCode =
                        "CA"

                    603 -> countryCode =
                        "GH"

                    759 -> countryCode =
                        "VE"

                    608 -> countryCode =
                        "BH"

                    in 760..769 -> countryCode =
                        "CH"

                    609 -> countryCode =
                        "MU"

                    770 -> countryCode =
                        "CO"

                    611 -> countryCode =
                        "MA"

                    773 -> countryCode =
                        "UY"

                    613 -> countryCode =
                        "DZ"

                    775 -> countryCode =
                        "PE"

                    616 -> countryCode =
                        "KE"

                    777 -> countryCode =
                        "BO"

                    621 -> countryCode =
                        "SY"

                    784 -> countryCode =
                        "PY"

                    622 -> countryCode =
                        "EG"

                    786 -> countryCode =
                        "EC"

                    624 -> countryCode =
                        "LY"

                    in 789..790 -> countryCode =
                        "BR"

                    625 -> countryCode =
                        "JO"

                    in 800..839 -> countryCode =
                        "IT"

                    626 -> countryCode =
                        "IR"

                    in 840..849 -> countryCode =
                        "ES"

                    627 -> countryCode =
                        "KW"

                    850 -> countryCode =
                        "CU"

                    628 -> countryCode =
                        "SA"

                    858 -> countryCode =
                        "SK"

                    629 -> countryCode =
                        "AE"

                    859 -> countryCode =
                        "CZ"

                    in 640..649 -> countryCode =
                        "FI"

                    860 -> countryCode =
                        "YU"

                    865 -> countryCode =
                        "MN"

                    in 700..709 -> countryCode =
                        "NO"

                    867 -> countryCode =
                        "KP"

                    729 -> countryCode =
                        "IL"

                    869 -> countryCode =
                        "TR"

                    in 730..739 -> countryCode =
                        "SE"

                    in 870..879 -> countryCode =
                        "NL"

                    740 -> countryCode =
                        "GT"

                    880 -> countryCode =
                        "KR"

                    741 -> countryCode =
                        "SV"

                    884 -> countryCode =
                        "KH"

                    742 -> countryCode =
                        "HN"

                    885 -> countryCode =
                        "TH"

                    743 -> countryCode =
                        "NI"

                    888 -> countryCode =
                        "SG"

                    744 -> countryCode =
                        "CR"

                    890 -> countryCode =
                        "IN"

                    745 -> countryCode =
                        "PA"

                    893 -> countryCode =
                        "VN"

                    746 -> countryCode =
                        "DO"

                    899 -> countryCode =
                        "ID"

                    750 -> countryCode =
                        "MX"

                    in 900..919 -> countryCode =
                        "AT"

                    in 930..939 -> countryCode =
                        "AU"

                    in 940..949 -> countryCode =
                        "NZ"

                    955 -> countryCode =
                        "MY"

                    489 -> countryCode =
                        "HK"

                    471 -> countryCode =
                        "TW"

                    958 -> countryCode =
                        "MO"

                    in 690..695 -> countryCode =
                        "CN"

                    // The final group of branches returns category names, not country codes, and
                    // the lowercase check further down turns these into icons, not flags.
                    977 -> countryCode =
                        "Serials"

                    978, 979 -> countryCode =
                        "Books"

                    980 -> countryCode =
                        "Receipt"

                    981, 982, 983 -> countryCode =
                        "GeneralNotes"

                    in 990..999 -> countryCode =
                        "Coupon"

                    in 20..29, in 40..49, in 200..299 -> countryCode =
                        "InstoreCode"

                    in 50..59 -> countryCode =
                        "Coupon"

                    else -> {
                    }
                }
            } else {
                countryCode = "Unknown"
            }
        } else {
            countryCode = "Unknown"
        }
    }
    // Category names and "Unknown" end here with (null, icon) or (null, null). Any other value is
    // treated as a two-letter country code.
    when (countryCode!!.lowercase()) {
        "coupon" -> return null to R.drawable.ic_prefix_coupon
        "books" -> return null to R.drawable.ic_prefix_book
        "serials" -> return null to R.drawable.ic_prefix_serials
        "receipt" -> return null to R.drawable.ic_prefix_receipt
        "generalnotes" -> return null to R.drawable.ic_prefix_genernal_notes
        "instorecode" -> return null to R.drawable.ic_prefix_instorecode
        "unknown" -> return null to null
    }
    // The flag URL is built from the lowercased code, so "DE" gives a path ending in "de.webp",
    // and the icon is null.
    return "https://flagcdn.com/48x36/${countryCode.lowercase()}.webp" to null
}
/**
 * Two-colour presets, each a start colour, an end colour and a horizontal orientation; toInt()
 * turns the Long hex literals into ARGB Int colours.
 */
fun getGradientPresets(): List<QrColorData> = listOf(
    QrColorData(0xFFF7C351.toInt(), 0xFFF97F87.toInt(), QrGradientOrientation.Horizontal),
    QrColorData(0xFF3CB7F8.toInt(), 0xFF08E1F8.toInt(), QrGradientOrientation.Horizontal),
    QrColorData(0xFF4BA7F8.toInt(), 0xFFAD7AFF.toInt(), QrGradientOrientation.Horizontal),
    QrColorData(0xFF33D9B3.toInt(), 0xFF37CF7E.toInt(), QrGradientOrientation.Horizontal),
    QrColorData(0xFFF97EFC.toInt(), 0xFFC869FF.toInt(), QrGradientOrientation.Horizontal)
)
/**
 * Single-colour choices built from Android's Color constants, each passed as one Int argument with
 * no gradient.
 */
fun getDefaultColors(): List<QrColorData> = listOf(
    QrColorData(Color.BLACK),          // Black
    QrColorData(Color.RED),            // Red
    QrColorData(Color.GREEN),          // Green
    QrColorData(Color.BLUE),           // Blue
    QrColorData(Color.YELLOW),         // Yellow
    QrColorData(Color.CYAN),           // Cyan
    QrColorData(Color.GRAY),           // Gray
    QrColorData(Color.DKGRAY),         // Dark Gray
    QrColorData(Color.LTGRAY)          // Light Gray
)
}
