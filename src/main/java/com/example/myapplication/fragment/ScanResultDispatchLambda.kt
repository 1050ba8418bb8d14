package com.example.myapplication.fragment

import android.graphics.Bitmap
import android.graphics.RectF
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ScanFragment.scanResultDispatch(
    bitmap: Bitmap, results: List<Barcode>
)
{
    // Both zero and several results take the selection path. Only exactly one result is saved
    // without a tap.
    if (results.size != 1) {
        withContext(Dispatchers.Main) {

            binding.hintView.visibility = View.VISIBLE
            binding.cancelButton.visibility = View.VISIBLE
            binding.selectView.setData(bitmap, results.map { RectF(it.boundingBox) })
            playBeep()
            binding.confirmButton.visibility = View.VISIBLE
            // The count comes from selectView after setData, so it shows one entry per result
            // rectangle.
            binding.confirmButton.text = getString(R.string.confirm) + "[" + binding.selectView.rects.size + "]"
            // 设置确认按钮的点击监听器
            binding.confirmButton.setOnClickListener {
                lifecycleScope.launch {
                    withContext(Dispatchers.Default) {
                        processBarcodes(results, bitmap)
                    }
                }
            }
            // 取消按钮的点击监听器
            binding.cancelButton.setOnClickListener {
                binding.hintView.visibility = View.GONE
                binding.confirmButton.visibility = View.GONE
                binding.cancelButton.visibility = View.GONE
                binding.selectView.clear()
                // After recycle, a processBarcodes run still in progress skips its remaining
                // barcodes.
                bitmap.recycle()
                // Clearing isProcessing here ends the wait for a choice and lets scanning take new
                // results.
                isProcessing = false
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            binding.hintView.visibility = View.VISIBLE
            // INVISIBLE keeps the buttons' layout space, so the view does not shift.
            binding.confirmButton.visibility = View.INVISIBLE
            binding.cancelButton.visibility = View.INVISIBLE
            binding.selectView.setData(bitmap, results.map { RectF(it.boundingBox) })
            playBeep()
            // Keeps the highlighted box on screen for 600 ms before saving. delay suspends without
            // blocking the main thread.
            delay(600)
        }

        withContext(Dispatchers.Default) {
            processBarcodes(results, bitmap)
        }
    }
}
