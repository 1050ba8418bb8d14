/*
 * Renders a MyCode to a bitmap, turns it into a share URI and opens sharing. A failure at either
 * step shows a toast instead. Toasts and sharing always run on the main dispatcher.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.barcode.util.BarcodeUtils
import app.qr.render.MyCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs on the caller's dispatcher, which is IO when started from shareCode.
 */
internal suspend fun shareImage(activity: AppCompatActivity, item: MyCode) {
    val bmp = BarcodeUtils.generateBitmap(activity, item, true)
    if (bmp == null) {
        withContext(Dispatchers.Main) { showImageErrorToast(activity) }
        return
    }
    // Any Throwable here counts as a missing URI and leads to the failure toast.
    val uri = try { AppUtils.createShareUri(activity, bmp) } catch (_: Throwable) { null }
    if (uri == null) {
        withContext(Dispatchers.Main) { showImageFailureToast(activity) }
        return
    }
    withContext(Dispatchers.Main) { shareImage(uri, activity) }
}

/**
 * Shares the image of [myCode]; the work runs on IO in the activity's scope.
 */
fun shareCode(activity: AppCompatActivity, myCode: MyCode) {
    activity.lifecycleScope.launch(Dispatchers.IO) { shareImage(activity, myCode) }
}
