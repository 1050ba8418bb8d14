/*
 * Shows the camera area and starts the camera when camera permissions are granted; otherwise it
 * shows the no-camera area.
 */
package com.example.myapplication.fragment

import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import app.ui.AppUtils

suspend fun ScanFragment.setupCameraPreview() {
        val cameraPermissionGranted = PermissionUtils.isGranted(*AppUtils.cameraPermissions)
        if (cameraPermissionGranted) {
            binding.clNoCamera.visibility = View.INVISIBLE
            binding.clCamera.visibility = View.VISIBLE
            val context = requireContext()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // The provider future completes asynchronously, and the listener runs on the main
            // executor, so cameraProvider is set before startCamera runs on the main thread.
            cameraProviderFuture.addListener(Runnable {
                cameraProvider = cameraProviderFuture.get()
                startCamera()
            }, ContextCompat.getMainExecutor(requireContext()))
        } else {
            binding.clCamera.visibility = View.INVISIBLE
            binding.clNoCamera.visibility = View.VISIBLE
        }
    }
