/*
 * Holds the background page's editable values as observable state, each seeded once from the given
 * QrVectorOptions. Later edits to these flows do not change that options object.
 */
package com.example.myapplication.view_model

import android.graphics.drawable.Drawable
import app.qr.color.QrColorStateHolder
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The background page's state: the padding around the code, the code's offset inside it, the
 * background image (image is the read-only view of mutableImage) and the background colour.
 */
class QrBackgroundState(options: QrVectorOptions) {
    val paddingFlow = MutableStateFlow(options.padding)
    val offsetFlow = MutableStateFlow(options.offset)
    val mutableImage = MutableStateFlow<Drawable?>(options.background.drawable)
    val image = mutableImage.asStateFlow()
    /**
     * The colour gets its own holder rather than a plain flow.
     */
    val brush = QrColorStateHolder(options.background.color)
}
