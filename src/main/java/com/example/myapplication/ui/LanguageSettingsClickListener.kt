package com.example.myapplication.ui

import android.view.View
import app.ads.AdManager
import app.ui.MmkvStore
import java.util.Locale

class LanguageSettingsClickListener(
    private val activity: LanguageSettingsActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                // A missing store or key reads as empty, so any selection then counts as a change.
                val currentLang = MmkvStore.kv?.getString("my_lang", "") ?: ""
                val adapter = activity.adapter
                val newLang = adapter.langs[adapter.selectedIndex]

                // Reselecting the saved language does nothing and leaves the screen open.
                if (currentLang != newLang) {
                    AdManager.getInstance()
                    MmkvStore.kv?.putString("my_lang", newLang)
                    com.bumptech.glide.extends__2.finally__2(Locale(newLang), true)
                    MmkvStore.putBoolean("IS_RELAUNCH_APP", true)
                    activity.finish()
                }
            }
        }
    }
}
