/*
 * Prepares the result screen: loads the code off the main thread, finishes the activity if none is
 * found, renders its QR drawable on IO, then shows it and wires the four buttons.
 */
package com.example.myapplication.ui

import android.view.View
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QrDesignerSetupLambda(private val activity: QrDesignerResultActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val code = withContext(Dispatchers.IO) {
            LoadIntentParamLambda(activity)(this)
        } ?: run {
            activity.finish()
            return
        }

        // myCode must be set before rendering, because LoadQrCodeLambda reads it from the
        // activity.
        activity.myCode = code
        val qty = withContext(Dispatchers.IO) {
            LoadQrCodeLambda(activity)(this)
        }

        (activity.binding.tertiaryView as ImageView).setImageDrawable(qty)
        (activity.binding.primaryView as View).setOnClickListener(QrDesignerClickListener(activity, 0))
        (activity.binding.quaternaryView as View).setOnClickListener(QrDesignerClickListener(activity, 1))
        (activity.binding.checkableIds as View).setOnClickListener(QrDesignerClickListener(activity, 2))
        (activity.binding.quinaryView as View).setOnClickListener(QrDesignerClickListener(activity, 3))
    }
}
