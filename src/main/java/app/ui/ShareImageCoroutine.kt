package app.ui

import androidx.appcompat.app.AppCompatActivity
import app.barcode.util.BarcodeUtils
import app.qr.render.BarcodeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Work runs on the caller's dispatcher; only the UI calls switch to Main.
 */
internal suspend fun shareImage(activity: AppCompatActivity, item: BarcodeItem) {
    val bmp = BarcodeUtils.generateBitmap(activity, item, true)
    if (bmp == null) {
        withContext(Dispatchers.Main) { showImageErrorToast(activity) }
        return
    }
    // Any Throwable while saving counts the same as a null uri.
    val uri = try { AppUtils.saveBitmapToUri(activity, bmp) } catch (_: Throwable) { null }
    if (uri == null) {
        withContext(Dispatchers.Main) { imageFailureToast(activity) }
        return
    }
    withContext(Dispatchers.Main) { shareImageAction(uri, activity) }
}
