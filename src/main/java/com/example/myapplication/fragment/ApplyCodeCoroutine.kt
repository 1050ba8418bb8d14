/*
 * Switches the scan screen into batch mode for a chosen group: stores it, adds its saved codes,
 * then refreshes the batch button on the main thread.
 */
package com.example.myapplication.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.barcode.util.AddScanBatchCodeEvent
import app.utils.CodeUtils

suspend fun ScanFragment.applyCode(code: AddScanBatchCodeEvent) {
        lastCode = code.batchCode
        // The group's members are loaded by its id.
        scannedCodes.addAll(CodeUtils.repo.dao.getCodesByBatchId(lastCode!!.id))
        isBatchMode = true
        withContext(Dispatchers.Main) {
            updateBatchButton()
        }
    }
