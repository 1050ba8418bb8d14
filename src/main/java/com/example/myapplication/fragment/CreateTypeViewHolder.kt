package com.example.myapplication.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.codelist.CountryAndTypeAdapter
import app.helpers.ContactsBinding

class CreateTypeViewHolder(private val listener: CountryAndTypeAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Built once per holder and reused each time the row is rebound.
     */
    val binding = ContactsBinding.bind(view)
}
