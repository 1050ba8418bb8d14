package com.example.myapplication.fragment

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScanFragment.loadImage(uri: Uri) {
        isProcessing.set(true)
        try {
            // Decoding runs on Default, and any exception shows the toast.
            withContext(Dispatchers.Default) {
                loadBitmap(uri)
            }
        } catch (e: Exception) {
            showInvalidCodeToast()
        }
    }
