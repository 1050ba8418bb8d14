/*
 * Helpers shared by the scanner screens: writing a bitmap to a shareable cache file or to the
 * gallery, sound and vibration feedback after a scan, copying camera image planes into a byte
 * array, bottom-sheet alert and confirm dialogs, sizing a decode sample, building a QR bitmap,
 * opening a URL and asking for the camera permission. The only state kept between calls is the
 * lazily created `mediaPlayer`, which `playSoundAndVibrate` sets up once and reuses afterwards.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Image
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.ads.AppOpenAdHolder
import com.example.myapplication.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap

object AppUtils {

    /**
     * Set only after a successful prepare, so a null value means the next feedback call tries to
     * build the player again.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Spread into the PermissionX request, so adding an entry here widens what
     * `requestCameraPermission` asks for.
     */
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * 通过bitmap获取bitmap对应的uri, [bitmap]
     * @return 成功时返回Uri，失败时返回null
     */
    fun createShareUri(context: Context, bitmap: Bitmap): Uri? {
        return try {
            // The timestamp in the name keeps each share from overwriting a file that an earlier
            // share may still be reading.
            val imageFile = File(
                context.externalCacheDir,
                "tmpshare_" + System.currentTimeMillis() + ".png"
            )
            val fos = FileOutputStream(imageFile)
            // PNG is lossless, so the quality value of 90 is ignored by the encoder.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.close()
            // The authority is the package name plus ".fileProvider" and must match a FileProvider
            // declared for the app, otherwise this call throws instead of returning null, because
            // only IOException is caught.
            FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                imageFile,
                imageFile.name
            )
        } catch (e: IOException) {
            null
        }
    }

    /**
     * 扫码后的声音和震动反馈
     * @param context activity上下文
     */
    fun playSoundAndVibrate(context: Context) {
        // 播放声音
        if (mediaPlayer == null) {
            // A shared player is built only on the first call; later calls just restart it.
            val mp = MediaPlayer()
            mp.setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            )
            // Rewinding on completion lets the next `start()` play the sound from the beginning
            // again.
            mp.setOnCompletionListener { mp2 ->
                mp2.seekTo(0)
            }
            try {
                val afd = context.resources.openRawResourceFd(R.raw.ll)
                mp.setDataSource(
                    afd.fileDescriptor,
                    afd.startOffset,
                    afd.length
                )
                afd.close()
                mp.setVolume(0.1f, 0.1f) // 设置音量大小
                mp.prepare()
                // Stored only after prepare succeeds, so a failed setup leaves the field null and
                // is retried on the next scan.
                mediaPlayer = mp
            } catch (e: Throwable) {
                // On any failure the half-built player is freed, and the `start()` below does
                // nothing because the field is still null.
                mp.release()
            }
        }
        mediaPlayer?.start()

        // play vibration
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (API 31) the vibrator is taken from VibratorManager, and on older
            // versions from the legacy VIBRATOR_SERVICE.
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Vibrates once for 200 ms through the deprecated single-duration overload.
        @Suppress("DEPRECATION")
        vibrator.vibrate(200) // 毫秒
    }

    /**
     * 保存图片到相册
     * @param context [context]
     * @param bitmap  [bitmap]
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Pair<Boolean, String> {
        // The returned pair holds a success flag and a message the caller can show, whichever
        // branch ends the call.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        //10+使用相对路径写入
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            // On Android 10 and later MediaStore places the file under Pictures by relative path,
            // so no storage path is built by hand.
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES
            )
        else {
            // Before Android 10 the row needs an absolute file path, built here as external
            // storage, then Pictures, then a timestamp name.
            contentValues.put(
                MediaStore.MediaColumns.DATA, String.format(
                    "%s/%s/${System.currentTimeMillis()}.png",
                    Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES
                )
            )
        }
        // A null insert means no gallery row was created, so there is nothing to clean up and the
        // method returns early.
        val insertUri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: return Pair(false, "Error creating new image entry in gallery")
        try {
            context.contentResolver.openOutputStream(insertUri)?.use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    // The compressor failed, so the empty gallery row is removed rather than left
                    // behind.
                    context.contentResolver.delete(insertUri, null, null)
                    return Pair(false, context.getString(R.string.failed_to_save))
                }
            }
        } catch (e: IOException) {
            // The same cleanup runs when the write throws, so a failed save leaves no broken
            // entry.
            context.contentResolver.delete(insertUri, null, null)
            return Pair(false, "Error writing to output stream")
        }
        return Pair(true, context.getString(R.string.succ_saved_image))
    }

    /**
     * 从[Image.Plane]拷贝plane数据到[bytes].
     */
    fun copyPlaneToBytes(
        plane: Image.Plane,
        imgWidth: Int,
        imgHeight: Int,
        bytes: ByteArray,
        offset: Int,
        outputStride: Int,
    ) {
        val buffer = plane.buffer
        // The buffer is rewound so that absolute reads start at byte 0 whatever position earlier
        // readers left behind.
        buffer.rewind()
        val rowStride = plane.rowStride
        val pixelStride = plane.pixelStride
        // Rows are the buffer length divided by rowStride, rounded up, because the last row may be
        // shorter than a full stride; for example, a limit of 153600 with a rowStride of 640 gives
        // (640 + 153599) / 640 = 240.
        val rows = (rowStride + buffer.limit() - 1) / rowStride
        if (rows == 0) return
        // Columns per row scale the image width by the plane's vertical subsampling; with an image
        // height of 480 and 240 rows, 480 / 240 = 2, so a 640-wide image yields 320 columns.
        val colLen = imgWidth / (imgHeight / rows)
        var outputPos = offset
        var rowPos = 0
        // Each byte read is taken every pixelStride bytes along the row and written every
        // outputStride bytes from offset, so interleaved chroma can be packed into a shared output
        // array.
        for (row in 0 until rows) {
            var pixelPos = rowPos
            for (col in 0 until colLen) {
                bytes[outputPos] = buffer[pixelPos]
                outputPos += outputStride
                pixelPos += pixelStride
            }
            rowPos += rowStride
        }
    }

    /**
     * 弹出确定框
     * @param message   message
     * @param onConfirm confirm
     */
    fun showAlertDialog(
        activity: AppCompatActivity,
        @StringRes message: Int,
        onConfirm: () -> Any?,
    ) = with(activity) {
        // Each required view is looked up by ID, and a layout without one fails here with the
        // missing resource name.
        val root = layoutInflater.inflate(R.layout.dialog_alert, null, false)
        val ivIcon = root.findViewById<ImageView>(R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_icon))
        val tvOk = root.findViewById<TextView>(R.id.tv_ok)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_ok))
        val tvMessage = root.findViewById<TextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(root)
        ivIcon.setImageResource(R.drawable.ic_alert)
        tvMessage.setText(message)
        tvOk.setText(android.R.string.ok)
        // The dialog is made non-cancelable below, but a cancel still runs the confirm callback,
        // so `onConfirm` runs however the dialog closes.
        dialog.setOnCancelListener {
            onConfirm()
        }
        tvOk.setOnClickListener {
            onConfirm()
            dialog.dismiss()
        }
        // Back presses and taps outside the sheet are ignored, which leaves the OK button as the
        // normal way out.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 弹出确定框
     */
    fun showConfirmDialog(
        activity: AppCompatActivity,
        @StringRes title: Int,
        @StringRes yes: Int,
        onYes: () -> Unit,
        @StringRes no: Int,
        onNo: () -> Unit,
    ) = with(activity) {
        val root = layoutInflater.inflate(R.layout.dialog_ask, null, false)
        val ivIcon = root.findViewById<ImageView>(R.id.iv_icon)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.iv_icon))
        val tvCancel = root.findViewById<TextView>(R.id.tv_no)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_no))
        val tvMessage = root.findViewById<TextView>(R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_title))
        val tvOk = root.findViewById<TextView>(R.id.tv_yes)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tv_yes))
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(root)
        ivIcon.setImageResource(R.drawable.ic_help)
        tvMessage.setText(title)
        // Passing a negative resource id, such as -1, selects the platform's standard Yes label,
        // and the same rule applies to the No button below.
        tvOk.setText(
            if (yes < 0) {
                android.R.string.yes
            } else {
                yes
            }
        )
        tvCancel.setText(
            if (no < 0) {
                android.R.string.no
            } else {
                no
            }
        )
        // Cancelling counts as answering No, so one of the two callbacks runs for every close.
        dialog.setOnCancelListener {
            onNo()
        }
        tvOk.setOnClickListener {
            onYes()
            dialog.dismiss()
        }
        tvCancel.setOnClickListener {
            onNo()
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * 根据ImageWidth计算inSampleSize
     */
    fun calculateInSampleSize(options: BitmapFactory.Options): Int {
        //图片宽高
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // 500 × 500 is the target size; the factor doubles while both halved sides still reach it,
        // so 2000 × 1500 gives halves of 1000 and 750, which pass at 1, and at 2 the height half
        // is 375 and stops the loop, returning 2.
        val reqHeight = 500
        val reqWidth = 500
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * 创建二维码
     */
    @Throws(WriterException::class)
    fun createQrCodeBitmap(
        content: String,
        format: BarcodeFormat,
        height: Int,
    ): Bitmap? {
        val hints = HashMap<EncodeHintType, Any>()
        // UTF-8 lets non-ASCII content be encoded, and a margin of 2 keeps a small quiet zone
        // around the code.
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        hints[EncodeHintType.MARGIN] = 2
        // The width is fixed at 470 pixels, and only the height comes from the caller.
        val bitMatrix = try {
            // QRCodeWriter throws IllegalArgumentException for empty content or a format other
            // than QR_CODE; that case returns null, while WriterException still reaches the
            // caller.
            QRCodeWriter().encode(content, format, 470, height, hints)
        } catch (e: IllegalArgumentException) {
            // 无法创建二维码，返回空
            return null
        }
        // Pixels are laid out row by row, so the cell at (x, y) goes to index y * 470 + x.
        val pixels = IntArray(470 * height)
        for (y in 0 until height) {
            for (x in 0 until 470) {
                if (bitMatrix[x, y]) {
                    pixels[y * 470 + x] = Color.BLACK
                } else {
                    pixels[y * 470 + x] = Color.WHITE
                }
            }
        }
        val bitmap = Bitmap.createBitmap(470, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, 470, 0, 0, 470, height)
        return bitmap
    }

    /**
     * 打开网页
     * @param context [context]
     * @param url     [url]
     */
    @JvmStatic
    fun openUrl(
        context: Activity,
        url: String,
    ) {
        val webaddress: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webaddress)
        try {
            // The ad holder is marked only after the launch succeeds, so a failed launch shows a
            // toast without calling it.
            context.startActivity(intent)
            AppOpenAdHolder.markShownNow()
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException is caught before the general Exception so that a missing
            // browser gets its own message.
            Toast.makeText(
                context,
                context.getString(R.string.no_browser_found),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.getString(R.string.open_url_failure),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * 请求相机权限
     */
    fun requestCameraPermission(fragment: Fragment, cb: RequestCallback) {
        // The same rationale message is shown both before the request and when the user must be
        // sent to settings.
        PermissionX.init(fragment)
            .permissions(*cameraPermissions)
            .onExplainRequestReason(PermissionRationale(fragment, R.string.miss_camera_permissions))
            .onForwardToSettings(PermissionRationale(fragment, R.string.miss_camera_permissions))
            .request(cb)
    }

    /**
     * The camera request with a callback that only needs to know the request has ended.
     */
    fun requestPermissions(fragment: Fragment, onResult: () -> Unit) =
        requestCameraPermission(fragment) { _, _, _ -> onResult() }

}
