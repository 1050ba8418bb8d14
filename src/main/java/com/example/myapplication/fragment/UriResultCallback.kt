/*
 * Takes the media picker's result and, only when a uri was chosen, runs the fragment's loadImage
 * in its view lifecycle scope; a null uri does nothing.
 */
package com.example.myapplication.fragment

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class UriResultCallback(private val fragment: ScanFragment) : ActivityResultCallback<Uri?> {
    //result of MediaPicker
    override fun onActivityResult(uri: Uri?) {
        if (uri != null) {
            //scan selected image
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.loadImage(uri)
            }
        }
    }
}
