/*
 * Reads codeType from the activity, so it can only run after onCreate has set it. The form itself
 * is built by CreateCodeFormBuilder, which this step only starts.
 */
package com.example.myapplication.ui

import app.barcode.util.BarcodeUtils
import com.example.myapplication.fragment.ActionClickListener
import com.example.myapplication.nui.CreateCodeFormBuilder
import kotlinx.coroutines.CoroutineScope

/** Fills the create screen on Main: title and icon of the type, back button, and the form. */
class CreateCodeShowLambda(private val activity: CreateCodeActivity) {
    operator fun invoke(scope: CoroutineScope) {
        activity.binding.tvTitle.setText(BarcodeUtils.getTypeTitleRes(activity.codeType))
        activity.binding.ivType.setImageResource(BarcodeUtils.getTypeIcon(activity.codeType))
        activity.binding.ivBack.setOnClickListener(ActionClickListener(activity, 2))
        CreateCodeFormBuilder(activity).setup()
    }
}
