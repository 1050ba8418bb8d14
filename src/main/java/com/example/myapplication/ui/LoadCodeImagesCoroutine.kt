/*
 * Fills qrBitmap and originBitmap on SaveCodeIntoAlbumActivity so that later steps there can use
 * them. It then switches to the main dispatcher to show them in the activity's binding.
 */
package com.example.myapplication.ui

import android.view.View
import android.widget.ImageView
import app.barcode.util.BarcodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws the album screen's two images off the main thread: the code image, and for a scanned
 * code the scanned region of its original image. Without an original, its card and button hide.
 */
class LoadCodeImagesCoroutine(
    private val activity: SaveCodeIntoAlbumActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both bitmaps are built before any view is touched, on whatever dispatcher the caller
        // launched with.
        activity.qrBitmap = BarcodeUtils.generateBitmap(activity.applicationContext, activity.myCode, true)
        activity.originBitmap = BarcodeUtils.cropBitmapFromFile(activity.applicationContext, activity.myCode)
        withContext(Dispatchers.Main) {
            val binding = activity.binding
            (binding.quinaryView as ImageView).setImageBitmap(activity.qrBitmap)
            // A null original hides quaternaryView and secondaryView and leaves checkableIds
            // without an image.
            if (activity.originBitmap == null) {
                (binding.quaternaryView as View).visibility = View.GONE
                (binding.secondaryView as View).visibility = View.GONE
            } else {
                (binding.checkableIds as ImageView).setImageBitmap(activity.originBitmap)
            }
        }
    }
}
