/*
 * Runs processBarcodes on the Default dispatcher and suspends the caller until every barcode is
 * saved and shown.
 */
package com.example.myapplication.fragment

import android.graphics.Bitmap
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在后台调度器上处理扫描到的条码
suspend fun ScanFragment.processBarcodesLauncher(barcodes: List<Barcode>, bitmap: Bitmap) {
        withContext(Dispatchers.Default) {
            processBarcodes(barcodes, bitmap)
    }
}
