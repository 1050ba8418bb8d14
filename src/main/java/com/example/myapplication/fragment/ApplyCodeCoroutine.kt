package com.example.myapplication.fragment

import app.utils.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.QrCodeSource

suspend fun ScanFragment.applyCode(code: QrCodeSource) {
        lastCode = code.myCode
        // lastCode was just assigned, so !! fails only when myCode is null.
        scannedCodes.addAll(CodeUtils.repo.dao.getCodesByBatchId(lastCode!!.id))
        isBatchMode = true
        withContext(Dispatchers.Main) {
            updateBatchButton()
        }
    }
