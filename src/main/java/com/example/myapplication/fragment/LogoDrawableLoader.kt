/*
 * Opens the picked uri through the fragment's content resolver, decodes the stream into a
 * Drawable, closes it, and publishes the result to the view model's logo state; load suspends, so
 * it runs inside a coroutine.
 */
package com.example.myapplication.fragment

import android.graphics.drawable.Drawable
import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow

class LogoDrawableLoader(private val fragment: QrDesignerLogoFragment, private val uri: Uri) {
    //load Logo Drawable from the picked uri
    internal suspend fun load() {
        val contentResolver = fragment.requireContext().contentResolver
        val stream = contentResolver.openInputStream(uri)
        val drawable = stream.use {
            Drawable.createFromStream(it, uri.toString())
        }
        //publish loaded logo
        (fragment.viewModel.logoState.root as MutableStateFlow<Drawable?>).value = drawable
    }
}
