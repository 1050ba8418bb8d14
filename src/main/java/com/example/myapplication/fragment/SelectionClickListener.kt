/*
 * Handles taps on a CreateBatchFragment's batch controls, with the behaviour picked by the action
 * code given at construction. Action 0 enters batch mode and creates a group record off the main
 * thread. If batch mode is already on, action 0 opens the current batch instead. Any other code
 * leaves batch mode and clears its state.
 */
package com.example.myapplication.fragment

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.AppNavigator

class SelectionClickListener(
    private val fragment: CreateBatchFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: android.view.View) {
        val fragment_ = this@SelectionClickListener.fragment

        when (this@SelectionClickListener.action) {
            0 -> {
                // The state changes before the launch, so a second tap takes the else branch
                // rather than creating another batch.
                if (!fragment_.isBatchMode) {
                    this@SelectionClickListener.fragment.isBatchMode = true
                    this@SelectionClickListener.fragment.batchItems.clear()

                    fragment_.lifecycleScope.launch(Dispatchers.IO) {
                        // The group record is stored first, so created codes can join it.
                        CreateBatchCodeSuspendLambda(fragment_).createBatch()
                        // Views are touched only on the main thread, after createBatch has
                        // returned.
                        withContext(Dispatchers.Main) {
                            // 刷新界面
                            fragment_.updateBatchViews()
                        }
                    }
                } else {
                    // With no current batch the click is ignored, so the !! below only runs on a
                    // set value.
                    if (this@SelectionClickListener.fragment.currentBatch != null) {
                        val activity: FragmentActivity = fragment_.requireActivity()
                        val batch = fragment_.currentBatch!!
                        AppNavigator.openBatchCodes(activity, batch.id)
                    }
                }
            }
            else -> {
                // Outside batch mode this branch does nothing, so repeated taps do not reset or
                // redraw.
                if (fragment_.isBatchMode) {
                    this@SelectionClickListener.fragment.isBatchMode = false
                    this@SelectionClickListener.fragment.currentBatch = null
                    this@SelectionClickListener.fragment.batchItems.clear()
                    this@SelectionClickListener.fragment.updateBatchViews()
                }
            }
        }
    }
}
