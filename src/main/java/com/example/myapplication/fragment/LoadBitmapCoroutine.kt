/*
 * Reads an image picked by URI into a bitmap and passes it to scanBitmap, or shows the
 * invalid-code toast on the main thread when the image cannot be read.
 */
package com.example.myapplication.fragment

import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.AppUtils
import java.io.FileNotFoundException

suspend fun ScanFragment.loadBitmap(uri: Uri) {
        val context = requireContext()
        val bitmap = context.contentResolver.query(
            uri, null, null, null, null,
        )?.use {
            val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
            // If the query gives no cursor, fileSize is null and the size limit is not applied.
            it.moveToFirst()
            it.getLong(sizeIndex)
        }.let { fileSize ->
            // Files above 30 MB are not decoded
            if (fileSize != null && fileSize > 30 * 1024 * 1024) {
                // The limit is 30 * 1024 * 1024 = 31,457,280 bytes.
                return@let null
            }

            try {
                BitmapFactory.Options().run {
                    // First pass reads only the bounds to pick a sample size
                    inJustDecodeBounds = true
                    context.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, this)
                    }
                    inSampleSize = AppUtils.calculateInSampleSize(this)
                    inJustDecodeBounds = false
                    // A second stream is opened because the first was read to its end, and this
                    // pass decodes pixels at the sample size chosen from the measured bounds.
                    context.contentResolver.openInputStream(uri)?.use {
                        BitmapFactory.decodeStream(it, null, this)
                    }
                }
            } catch (e: OutOfMemoryError) {
                // Running out of memory or a missing file gives a null bitmap, which leads to the
                // toast.
                null
            } catch (e: FileNotFoundException) {
                null
            }
        }

        if (bitmap != null) {
            scanBitmap(bitmap, 0.1f, true)
        } else withContext(Dispatchers.Main) {
            showInvalidCodeToast()
        }
    }
