/*
 * Chooses how the barcodes from one frame are handled. Anything other than exactly one barcode
 * shows all the boxes and waits for Confirm or Cancel. A single barcode is shown briefly and then
 * saved straight away.
 */
package com.example.myapplication.fragment

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import app.codelist.ClickHandler
import com.example.myapplication.R
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ScanFragment.scanResultDispatch(
    bitmap: Bitmap, results: List<Barcode>
)
{
    // Zero results also take this path, and Confirm then shows a count of [0].
    if (results.size != 1) {
        withContext(Dispatchers.Main) {

            binding.tvScanHint.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.VISIBLE
            binding.scvScannedCodes.setData(bitmap, ArrayList(results.map { RectF(it.boundingBox) }))
            playScanSound()
            binding.tvConfirm.visibility = View.VISIBLE
            binding.tvConfirm.text = getString(R.string.confirm) + "[" + binding.scvScannedCodes.rects.size + "]"
            // Confirm saves only the codes left selected, and asks for one when none is.
            binding.tvConfirm.setOnClickListener(ClickHandler(this@scanResultDispatch, 1, results, bitmap))
            // 取消按钮的点击监听器
            binding.tvCancel.setOnClickListener {
                binding.tvScanHint.visibility = View.GONE
                binding.tvConfirm.visibility = View.GONE
                binding.tvCancel.visibility = View.GONE
                binding.scvScannedCodes.clear()
                // Cancel recycles the frame and clears isProcessing so that the next frame can be
                // scanned.
                bitmap.recycle()
                isProcessing.set(false)
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            binding.tvScanHint.visibility = View.VISIBLE
            binding.tvConfirm.visibility = View.INVISIBLE
            binding.tvCancel.visibility = View.INVISIBLE
            binding.scvScannedCodes.setData(bitmap, ArrayList(results.map { RectF(it.boundingBox) }))
            playScanSound()
            // Keeps the single box on screen for 600 ms on the main thread before saving starts.
            delay(600)
        }

        // Saving runs off the main thread once the pause is over.
        withContext(Dispatchers.Default) {
            processBarcodes(results, bitmap)
        }
    }
}
