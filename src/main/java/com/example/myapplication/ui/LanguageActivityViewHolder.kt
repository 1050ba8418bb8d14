package com.example.myapplication.ui

import android.view.View
import app.camera.ZoomController
import androidx.recyclerview.widget.RecyclerView

class LanguageActivityViewHolder(
    val adapter: LanguageAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * The binding is made once per holder, so each rebind reuses the same views.
     */
    val binding: ZoomController = ZoomController.bind(view)
}
