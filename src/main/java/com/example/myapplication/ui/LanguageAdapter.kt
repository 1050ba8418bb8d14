/*
 * One RecyclerView adapter backs both language lists, and kind picks the variant. Each row shows a
 * language code's name in that language and in the device's language. The row at selectedIndex
 * gets the done icon, bold text and a coloured card. onCreateViewHolder picks the holder type by
 * kind and onBindViewHolder casts to that same type, so the two when branches must stay matched.
 * selectedIndex is a var; LanguageSettingsClickListener reads it when saving the choice.
 */
package com.example.myapplication.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.example.myapplication.dialog.ChoiceClickListener
import java.util.ArrayList
import java.util.Locale

/**
 * The constructor is private, so callers go through the two typed constructors, which fix kind to
 * match the activity type.
 */
class LanguageAdapter private constructor(
    // 0 for LanguageActivity, 1 for LanguageSettingsActivity
    val kind: Int,
    val context: AppCompatActivity,
    val langs: ArrayList<String>,
    var selectedIndex: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The settings variant starts with the caller's selection highlighted.
     */
    constructor(context: LanguageSettingsActivity, langs: ArrayList<String>, selectedIndex: Int) : this(
        1, context, langs, selectedIndex
    )

    /**
     * The LanguageActivity variant always starts with the first language selected.
     */
    constructor(context: LanguageActivity, langs: ArrayList<String>) : this(
        0, context, langs, 0
    )

    /**
     * Both kinds show one row per entry in langs, so an empty list gives no rows.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> langs.size
            else -> langs.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val itemHolder = holder as LanguageActivityViewHolder
                val lang = langs[position]
                // For example, Locale("fr") gives "français" for tvLanguageName and, on an English
                // device, "French" for tvLocalName.
                val locale = Locale(lang)
                val binding = itemHolder.binding
                binding.tvLanguageName.text = locale.getDisplayLanguage(locale)
                binding.tvLocalName.text = locale.displayLanguage
                val adapter = itemHolder.adapter
                // The selection is read through the holder's adapter, which is this adapter
                // because onCreateViewHolder passes this.
                val selected = adapter.selectedIndex
                val activity = adapter.context
                if (selected == position) {
                    binding.ivDone.visibility = View.VISIBLE
                    binding.root.setCardBackgroundColor(activity.getColor(R.color.color_accent))
                    binding.tvLanguageName.paint.isFakeBoldText = true
                    binding.tvLanguageName.setTextColor(activity.getColor(R.color.white))
                    binding.tvLocalName.setTextColor(activity.getColor(R.color.dark_white))
                } else {
                    binding.ivDone.visibility = View.INVISIBLE
                    binding.root.setCardBackgroundColor(activity.getColor(R.color.white))
                    binding.tvLanguageName.paint.isFakeBoldText = false
                    binding.tvLanguageName.setTextColor(activity.getColor(R.color.black))
                    binding.tvLocalName.setTextColor(activity.getColor(R.color.dark_black))
                }
                // Each bind sets a fresh listener, so a recycled row reports its current position;
                // this branch passes 1 and the settings branch passes 2.
                itemHolder.itemView.setOnClickListener(ChoiceClickListener(position, 1, adapter))
            }

            else -> {
                val itemHolder = holder as LanguageSettingsViewHolder
                val lang = langs[position]
                // The Locale is built from the bare code in langs, so a code Locale does not
                // recognise is shown as the code itself.
                val locale = Locale(lang)
                val binding = itemHolder.binding
                binding.tvLanguageName.text = locale.getDisplayLanguage(locale)
                binding.tvLocalName.text = locale.displayLanguage
                val adapter = itemHolder.adapter
                val selected = adapter.selectedIndex
                val activity = adapter.context
                if (selected == position) {
                    binding.ivDone.visibility = View.VISIBLE
                    // The settings variant highlights with color_primary and gives unselected rows
                    // bg_card, where the LanguageActivity rows use color_accent and white.
                    binding.root.setCardBackgroundColor(activity.getColor(R.color.color_primary))
                    binding.tvLanguageName.paint.isFakeBoldText = true
                    binding.tvLanguageName.setTextColor(activity.getColor(R.color.white))
                    binding.tvLocalName.setTextColor(activity.getColor(R.color.white))
                    binding.tvLocalName.setTextColor(activity.getColor(R.color.dark_white))
                } else {
                    binding.ivDone.visibility = View.INVISIBLE
                    binding.root.setCardBackgroundColor(activity.getColor(R.color.bg_card))
                    binding.tvLanguageName.paint.isFakeBoldText = false
                    binding.tvLanguageName.setTextColor(activity.getColor(R.color.black))
                    binding.tvLocalName.setTextColor(activity.getColor(R.color.black))
                    binding.tvLocalName.setTextColor(activity.getColor(R.color.dark_black))
                }
                itemHolder.itemView.setOnClickListener(ChoiceClickListener(position, 2, adapter))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row itself; both kinds
                // inflate the same item_language layout.
                val view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false)
                LanguageActivityViewHolder(this, view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false)
                LanguageSettingsViewHolder(this, view)
            }
        }
    }
}
