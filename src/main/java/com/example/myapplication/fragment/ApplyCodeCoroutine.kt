package com.example.myapplication.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.QrCodeSource

suspend fun ScanFragment.applyCode(code: QrCodeSource) {
        lastCode = code.myCode
        // lastCode was just assigned, so !! fails only when myCode is null.
        scannedCodes.addAll(CodeUtils.process(lastCode!!))
        isBatchMode = true
        withContext(Dispatchers.Main) {
            updateBatchButton()
        }
    }
