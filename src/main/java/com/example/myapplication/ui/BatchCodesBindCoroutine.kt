package com.example.myapplication.ui

internal fun batchCodesBindCoroutine(
    code: model.MyCode,
    activity: com.example.myapplication.ui.BatchCodesActivity
) {
    // Unlike batchCodesRenderCoroutine, this calls the adapter's bind, not render.
    activity.adapter.bind(code)
}
