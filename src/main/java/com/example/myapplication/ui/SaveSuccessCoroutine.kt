/*
 * Runs once a style has been saved: it keeps the view model's current state as the saved options,
 * hides the loading indicator, shows a success toast and opens the result screen for the code's
 * id.
 */
package com.example.myapplication.ui

import android.widget.Toast
import com.example.myapplication.R
import kotlinx.coroutines.CoroutineScope

class SaveSuccessCoroutine(
    private val activity: CodeStyleActivity
) : suspend (CoroutineScope) -> Unit {

    suspend fun invokeSuspend() {
        // Reads the value once, so later emissions of the flow do not change savedOptions.
        val currentState = activity.viewModel.stateFlow.value
        activity.savedOptions = currentState
        activity.hideLoading()
        Toast.makeText(activity.getApplicationContext(), R.string.success_to_save, Toast.LENGTH_SHORT)
            .show()
        QrDesignerResultActivity.start(activity, activity.myCode.id)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }
}
