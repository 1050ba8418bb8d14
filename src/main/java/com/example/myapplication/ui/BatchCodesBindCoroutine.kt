package com.example.myapplication.ui

internal fun batchCodesBindCoroutine(
    code: app.qr.render.MyCode,
    activity: com.example.myapplication.ui.BatchCodesActivity
) {
    // Unlike batchCodesRenderCoroutine, this rebinds the row instead of removing it.
    activity.adapter.updateItem(code)
}
