package com.example.myapplication.ui

internal fun batchCodesRenderCoroutine(
    code: model.MyCode,
    activity: com.example.myapplication.ui.BatchCodesActivity
) {
    // From batchCodesInitCoroutine this runs on the main thread, after the deletion.
    activity.adapter.render(code)
}
