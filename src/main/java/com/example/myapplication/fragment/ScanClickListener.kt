/*
 * Routes every tap on the scan screen through one OnClickListener. The action chosen at
 * construction picks the branch: scan, torch, gallery image, batch toggle or demo. The listener
 * keeps no state of its own. It reads and writes ScanFragment fields such as camera,
 * galleryLauncher, isBatchMode, scannedCodes and lastCode, so changes to those fields change what
 * a tap does.
 */
package com.example.myapplication.fragment

import android.view.View
import androidx.camera.core.TorchState
import androidx.core.content.ContextCompat
import com.example.myapplication.R
import com.example.myapplication.ui.ScanDemoActivity
import navigation.AppNavigator

/**
 * One class serves every scan button, and action picks the behaviour; values outside 0..4 open the
 * demo.
 */
class ScanClickListener(private val fragment: ScanFragment, private val action: Int) :
    View.OnClickListener {
    /**
     * The constants are private, so the fragment must pass plain integers that match these values.
     */
    companion object {
        private const val ACTION_START_SCAN = 0
        private const val ACTION_START_STOP_FLASHLIGHT = 1
        private const val ACTION_SELECT_IMAGE = 2
        private const val ACTION_SELECT_IMAGE_FROM_PREVIEW = 3
        private const val ACTION_TOGGLE_BATCH = 4
    }

    //handle scan screen button clicks
    override fun onClick(v: View?) {
        when (action) {
            ACTION_START_SCAN -> {
                // Disabled first so repeated taps can't start another permission request
                // meanwhile.
                fragment.binding.tvAllow.isEnabled = false
                ScanFragmentResumedAction(fragment).invoke()
            }

            ACTION_START_STOP_FLASHLIGHT -> {
                // With no provider or no camera yet, the tap does nothing and the flashlight icon
                // keeps its current drawable.
                if (fragment.cameraProvider != null) {
                    val camera = fragment.camera
                    if (camera != null) {
                        // Any state other than ON, including a null value, counts as off, so the
                        // tap turns the torch on.
                        val torchEnabled = camera.cameraInfo.torchState.value == TorchState.ON
                        camera.cameraControl.enableTorch(!torchEnabled)  //start/stop flashlight
                        //update view state
                        fragment.binding.tvFlashlight.setCompoundDrawablesWithIntrinsicBounds(
                            null, ContextCompat.getDrawable(
                                fragment.requireContext(), if (!torchEnabled) {
                                    // The icon shows the requested state. If torchEnabled was
                                    // false, the tap asked for the torch on, so ic_flashlight_on
                                    // is shown.
                                    R.drawable.ic_flashlight_on
                                } else R.drawable.ic_flashlight_off
                            ), null, null
                        )
                    }
                }
            }

            // A null galleryLauncher turns this tap into a no-op.
            ACTION_SELECT_IMAGE -> {
                fragment.galleryLauncher?.launch(AppNavigator.imageRequest())
            }

            // Sends the same request as ACTION_SELECT_IMAGE; only the action value differs.
            ACTION_SELECT_IMAGE_FROM_PREVIEW -> {
                fragment.galleryLauncher?.launch(AppNavigator.imageRequest())
            }

            ACTION_TOGGLE_BATCH -> {
                // Example: leaving batch mode with lastCode id 7 clears scannedCodes, nulls
                // lastCode and opens batch 7. Entering batch mode changes only the flag and the
                // button.
                val batchMode = !fragment.isBatchMode  //toggle previous value
                fragment.isBatchMode = batchMode
                //clear scanned codes list and open batch details view
                if (!batchMode) {
                    fragment.scannedCodes.clear()
                    // With no lastCode, no batch screen opens, though scannedCodes has already
                    // been cleared.
                    fragment.lastCode?.let {
                        //reset last code, its id is the batch to open
                        val batchId = it.id
                        fragment.lastCode = null
                        //start batch view with created id
                        AppNavigator.openBatchCodes(fragment.requireActivity(), batchId)
                    }
                }
                // Runs in both directions so the button always shows the current mode.
                fragment.updateBatchButton()
            }

            else -> {
                //open demo activity to present some scan samples
                val activity = fragment.requireActivity()
                ScanDemoActivity.startActivity(activity)
            }
        }
    }
}
