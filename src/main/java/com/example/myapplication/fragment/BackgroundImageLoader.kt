/*
 * Decodes the image behind the given content URI into a Drawable and publishes it as the
 * background image state in the fragment's view model.
 */
package com.example.myapplication.fragment

import android.graphics.drawable.Drawable
import android.net.Uri

class BackgroundImageLoader(
    private val fragment: QrDesignerBackgroundFragment,
    private val uri: Uri
) {

    suspend fun load() {
        // use closes the stream once decoding returns or throws.
        val drawable = fragment.requireContext().contentResolver.openInputStream(uri).use {
            Drawable.createFromStream(it, uri.toString())
        }
        fragment.viewModel
            .backgroundState
            .mutableImage
            .value = drawable
    }
}
