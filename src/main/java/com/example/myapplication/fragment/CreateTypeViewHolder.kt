/*
 * Holds one create-type row's view binding, bound once when built, alongside the
 * CountryAndTypeAdapter it was given.
 */
package com.example.myapplication.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.codelist.CountryAndTypeAdapter
import com.example.myapplication.databinding.ItemCreateTypeBinding

class CreateTypeViewHolder(val listener: CountryAndTypeAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding = ItemCreateTypeBinding.bind(view)
}
