package com.example.myapplication.ui

import app.analytics.AnalyticsHolder
import android.os.Bundle
import com.example.myapplication.core.MyCodeEventType
import threadlocal.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.qr.render.QrDesignStateMapper
import app.utils.CodeUtils
import app.barcode.util.MyCodeEvent

class CodeStyleSaveLambda(private val activity: CodeStyleActivity) {
    suspend operator fun invoke() {
        AnalyticsHolder.get()
            .logEvent(
                "fire_click",
                Bundle().apply {
                    putString("page_name", "CodeStyleActivity")
                    putString("view_name", "save")
                },
            )
        val code = activity.myCode
        // Reads the current state once, so later edits are not part of this save.
        val state = activity.viewModel.value.stateFlow.value
        // The design state is mapped on Dispatchers.Default, off the main thread.
        val options =
            withContext(Dispatchers.Default, QrDesignStateMapper(state, activity.applicationContext))
        code.qrOptions = options
        // Persists the same object that received the new options, then posts an UPDATED event for
        // it.
        CodeUtils.repo.dao.insertCode(activity.myCode)
        ActionDispatcher.instance.post(MyCodeEvent(MyCodeEventType.UPDATED, activity.myCode))
        // The success step runs back on the main thread.
        withContext(Dispatchers.Main, SaveSuccessCoroutine(activity))
    }
}
