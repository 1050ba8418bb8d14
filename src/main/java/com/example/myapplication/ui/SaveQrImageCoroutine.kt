/*
 * Saves the rendered QR image to the gallery off the main thread, then shows a toast on success or
 * re-enables a view on failure.
 */
package com.example.myapplication.ui

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.ImageUtils
import com.example.myapplication.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun QrDesignerResultActivity.saveQrImageCoroutine() {
    val binding = this.binding
    val bitmap = ImageUtils.drawable2Bitmap((binding.tertiaryView as ImageView).drawable)
    // Nothing happens when the image view has no drawable to convert.
    if (bitmap != null) {
        showLoading()
        val p = withContext(Dispatchers.Default,
            block = { SaveToGalleryLambda(this@saveQrImageCoroutine, bitmap)(this) })

        hideLoading()
        // Only the first element of the returned pair is read, as a success flag.
        if (!p.first) {
            (binding.checkableIds as View).isEnabled = true
        } else {
            Toast.makeText(
                applicationContext,
                R.string.download_to_galley,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
