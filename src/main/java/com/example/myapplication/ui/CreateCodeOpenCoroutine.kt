/*
 * Opens the created code's display screen by id, then finishes this screen if auto-close is set
 * (default true) or a batch code exists.
 */
package com.example.myapplication.ui

import android.content.Intent
import app.qr.render.MyCode
import app.ui.MmkvStore

internal fun CreateCodeActivity.createCodeOpenCoroutine(code: MyCode) {
    this.hideLoading()
    val codeId = code.id
    val intent = Intent(this@createCodeOpenCoroutine, ShowCodeActivity::class.java)
    intent.putExtra("mycodeId", codeId).let(this@createCodeOpenCoroutine::startActivity)
    if (MmkvStore.getBoolean("p_autoclose", true) || this.batchCode != null) {
        this.finish()
    }
}
