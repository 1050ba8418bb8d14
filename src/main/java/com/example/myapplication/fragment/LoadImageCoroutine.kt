package com.example.myapplication.fragment

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanFragment.loadImage(uri: Uri) {
        isProcessing.set(true)
        try {
            // Decoding runs on Default, and any exception but cancellation shows the toast.
            withContext(Dispatchers.Default) {
                loadBitmap(uri)
            }
        } catch (e: CancellationException) {
            // A cancelled scope (the user left) ends here, with no toast.
            throw e
        } catch (e: Exception) {
            showInvalidCodeToast()
        }
    }
