/*
 * Extension on BatchCodesActivity that deletes one code and then renders the batch list again for
 * that code.
 */
package com.example.myapplication.ui

import app.utils.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.qr.render.MyCode

suspend fun BatchCodesActivity.deleteBatchCodeCoroutine(code: MyCode) {
    // The delete runs on the caller's dispatcher, and rendering then switches to the main thread.
    CodeUtils.deleteCode(code)

    withContext(Dispatchers.Main) {
        // The activity is passed along as the object the render step works on.
        batchCodesRenderCoroutine(code, this@deleteBatchCodeCoroutine)
    }
}
