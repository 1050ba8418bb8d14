package com.example.myapplication.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CodeStyleClickListener(
    private val activity: com.example.myapplication.ui.CodeStyleActivity,
    private val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        // Mode 0 closes the screen; any other mode disables the button and runs the work in the background.
        when (mode) {
            0 -> activity.finish()
            else -> {
                // Disabling first keeps repeat taps from starting a second save while one runs.
                activity.binding.saveButton.isEnabled = false
                activity.showLoading()
                // The save runs off the main thread and is cancelled with the activity's lifecycle
                // scope.
                activity.lifecycleScope.launch(Dispatchers.Default,
                    block = { CodeStyleSaveLambda(activity)() })
            }
        }
    }
}
