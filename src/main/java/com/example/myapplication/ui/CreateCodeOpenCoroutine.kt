package com.example.myapplication.ui

import android.content.Intent
import util.PrefsHelper

internal fun CreateCodeActivity.createCodeOpenCoroutine(code: model.MyCode) {
    this.hideLoading()
    val codeId = code.id
    val intent = Intent(this@createCodeOpenCoroutine, ShowCodeActivity::class.java)
    // Only the id is passed, under the "mycodeId" extra key.
    intent.putExtra("mycodeId", codeId).let(this@createCodeOpenCoroutine::startActivity)
    if (true == PrefsHelper.putBoolean("p_autoclose", true) || this.createdCode != null) {
        this.finish()
    }
}
