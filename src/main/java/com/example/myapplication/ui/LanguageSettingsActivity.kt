/*
 * Shows the supported language codes in a two-column grid and preselects one. The device's current
 * language is moved to the front, and the saved choice wins if it is in the list; otherwise the
 * first entry is selected. onCreate binds the required views, reorders the list, works out the
 * selected position and hands both to LanguageAdapter. Back and Next use the same click listener
 * class. onDestroy clears any work still pending on the shared handler.
 */
package com.example.myapplication.ui

import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.databinding.ActivityLanguageSettingsBinding
import com.example.myapplication.R
import app.ui.LocaleHelper
import app.ui.MmkvStore
import views.ViewFinder

class LanguageSettingsActivity : AppCompatActivity() {
    lateinit var binding: ActivityLanguageSettingsBinding
    lateinit var adapter: LanguageAdapter
    val handler = Handler()
    companion object{
        private const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_language_settings, null, false)

// Bind the views; a missing one aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The toolbar and title are only checked for presence, and the binding keeps just the
        // root, back icon, list and Next button.
        ViewFinder.findChildViewById(R.id.cl_toolbar, view) as ConstraintLayout? ?: missingView(R.id.cl_toolbar)
        val ivBack = ViewFinder.findChildViewById(R.id.iv_back, view) as ImageView? ?: missingView(R.id.iv_back)
        val rvLanguage = ViewFinder.findChildViewById(R.id.rv_language, view) as RecyclerView? ?: missingView(R.id.rv_language)
        val tvNext = ViewFinder.findChildViewById(R.id.tv_next, view) as TextView? ?: missingView(R.id.tv_next)
        ViewFinder.findChildViewById(R.id.tv_title, view) as TextView? ?: missingView(R.id.tv_title)
        binding = ActivityLanguageSettingsBinding(view as ConstraintLayout, ivBack, rvLanguage, tvNext)
        setContentView(binding.root)

        val langs = arrayListOf<String>().apply {
            addAll(LocaleHelper.supportedLanguages)
        }

// Move device default language to top
        val deviceLang = getResources().getConfiguration().locale.language
        // Example: with languages [en, fr, de] and device language "de", the index is 2, so "de"
        // is removed and reinserted at 0, giving [de, en, fr]. An unsupported device language
        // gives -1 and leaves the order unchanged.
        val deviceIndex = langs.indexOfFirst {
            it == deviceLang
        }
        if (deviceIndex >= 0) {
            val deviceLangCode = langs.removeAt(deviceIndex)
            langs.add(DEFAULT_INDEX, deviceLangCode)
        }

// If user has saved preference, select that instead
        val savedLangCode = MmkvStore.kv?.getString("my_lang", "") ?: ""
        // This must run after the reordering, because the index points into the reordered list. A
        // miss (-1) is clamped to 0, so the front entry, usually the device language, is selected.
        val selectedIndex = langs.indexOfFirst {
            it == savedLangCode
        }.let {
            index ->
            if (index < DEFAULT_INDEX) DEFAULT_INDEX else index
        }

        adapter = LanguageAdapter(this, langs, selectedIndex)
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.layoutManager = GridLayoutManager(this, 2)

        // Both buttons share one listener class, told apart by the second argument: 0 for back, 1
        // for next.
        binding.ivBack.setOnClickListener(LanguageSettingsClickListener(this, 0))
        binding.tvNext.setOnClickListener(LanguageSettingsClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so nothing posted here runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
