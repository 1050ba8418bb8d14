package com.example.myapplication.ui

import kotlinx.coroutines.Dispatchers
import android.view.View
import app.qr.render.QrRenderInputMapper
import app.utils.CodeUtils
import com.example.myapplication.view_model.QrDesignerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Loads the code passed through the intent and wires up the save buttons once it is found.
internal suspend fun loadCodeCoroutine(activity: SaveCodeIntoAlbumActivity) {
    val codeId = activity.intent.getIntExtra("mycodeId", -1)
    // A missing extra yields -1, so any negative id closes the screen without querying the
    // database.
    if (codeId < 0) {
        withContext(Dispatchers.Main, FinishAlbumCoroutine(activity))
        return
    }
    val codeEntity = CodeUtils.repo.dao.getCodeById(codeId)
    if (codeEntity == null) {
        withContext(Dispatchers.Main, FinishAlbumMissingCodeCoroutine(activity))
        return
    }
    // Assigned before the click listeners exist, so no save click can run ahead of it.
    activity.myCode = codeEntity
    withContext(Dispatchers.Main) {
        (activity.binding.tertiaryView as View).setOnClickListener(
            SaveCodeClickListener(activity, 0)
        )
        (activity.binding.primaryView as View).setOnClickListener(
            SaveCodeClickListener(activity, 1)
        )
        (activity.binding.secondaryView as View).setOnClickListener(
            SaveCodeClickListener(activity, 2)
        )
        // Switches back to IO for the images; this Main block suspends until they finish.
        withContext(Dispatchers.IO, LoadCodeImagesCoroutine(activity))
    }
}

/** Loads the code that CodeStyleActivity is opened for, then sets the designer up on Main. */
class CodeStyleLoadCoroutine(
    private val activity: CodeStyleActivity
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeSuspend() {
        // A missing extra yields -1. Any negative id skips the lookup entirely.
        val id = activity.intent.getIntExtra("mycodeId", -1)
        if (id < 0) {
            withContext(Dispatchers.Main) { FinishActivityLambda(activity)() }
        } else {
            // The lookup and styling run on the caller's dispatcher. Only the follow-up steps
            // switch to Main.
            val fetchedCode = CodeUtils.repo.dao.getCodeById(id)
            if (fetchedCode == null) {
                withContext(Dispatchers.Main) { FinishMissingCodeLambda(activity)(this) }
            } else {
                // Both fields are set before the Main step that reads the activity. A code not
                // styled yet starts from the designer's default options.
                activity.myCode = fetchedCode
                val result = fetchedCode.qrOptions?.let { QrRenderInputMapper(it, activity.getApplicationContext()).map() }
                    ?: QrDesignerViewModel.defaultOptions()
                activity.savedOptions = result
                withContext(Dispatchers.Main) { CodeStyleSetupCoroutine(activity)(this) }
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
