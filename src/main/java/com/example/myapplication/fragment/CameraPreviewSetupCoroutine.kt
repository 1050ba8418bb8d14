package com.example.myapplication.fragment

import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.finally_
import app.ui.AppUtils

suspend fun ScanFragment.setupCameraPreview() {
        // This result decides whether the camera preview or the permission request layout is
        // shown.
        val cameraPermissionGranted = finally_.instanceof__3(*AppUtils.cameraPermissions)
        if (cameraPermissionGranted) {
            binding.permissionRequestLayout.visibility = View.INVISIBLE
            binding.viewFinder.visibility = View.VISIBLE
            binding.cameraBtnGroup.setOnClickListener {
                onCameraButtonClick()
            }
            val context = requireContext()
            val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            // The listener runs on the main thread once the future completes, so get() does not
            // block there.
            cameraProviderFuture.addListener(Runnable {
                bindCamera(cameraProviderFuture.get())
            }, ContextCompat.getMainExecutor(requireContext()))
        } else {
            binding.viewFinder.visibility = View.INVISIBLE
            binding.permissionRequestLayout.visibility = View.VISIBLE
        }
    }
