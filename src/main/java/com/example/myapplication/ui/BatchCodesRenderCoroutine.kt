package com.example.myapplication.ui

internal fun batchCodesRenderCoroutine(
    code: app.qr.render.MyCode,
    activity: com.example.myapplication.ui.BatchCodesActivity
) {
    // From deleteBatchCodeCoroutine this runs on the main thread, after the deletion.
    activity.adapter.removeItem(code)
    activity.updateEmptyState()
}
