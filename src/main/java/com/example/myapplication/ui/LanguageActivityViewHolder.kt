/*
 * Row holder for the LanguageActivity list that keeps its owning adapter and binds the
 * item_language views once.
 */
package com.example.myapplication.ui

import android.view.View
import com.example.myapplication.databinding.ItemLanguageBinding
import androidx.recyclerview.widget.RecyclerView

class LanguageActivityViewHolder(
    val adapter: LanguageAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    val binding: ItemLanguageBinding = ItemLanguageBinding.bind(view)
}
