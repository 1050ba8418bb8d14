package com.example.myapplication.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils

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
        withContext(Dispatchers.Main, FinishAlbumRetryCoroutine(activity))
        return
    }
    // Assigned before the click listeners exist, so no save click can run ahead of it.
    activity.myCode = codeEntity
    withContext(Dispatchers.Main) {
        activity.binding.tertiaryView.setOnClickListener(
            SaveCodeClickListener(activity, 0)
        )
        activity.binding.primaryView.setOnClickListener(
            SaveCodeClickListener(activity, 1)
        )
        activity.binding.secondaryView.setOnClickListener(
            SaveCodeClickListener(activity, 2)
        )
        // Switches back to IO for the images; this Main block suspends until they finish.
        withContext(Dispatchers.IO, LoadCodeImagesCoroutine(activity))
    }
}
