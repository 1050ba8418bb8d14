/*
 * Handles clicks on the language settings screen. Kind 0 only closes the screen. Any other kind
 * saves the adapter's selected language under "my_lang" in MmkvStore, applies it through
 * LanguageUtils and sets IS_RELAUNCH_APP before closing.
 */
package com.example.myapplication.ui

import android.view.View
import app.ads.AppOpenAdHolder
import app.ui.MmkvStore
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

class LanguageSettingsClickListener(
    private val activity: LanguageSettingsActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val currentLang = MmkvStore.kv?.getString("my_lang", "") ?: ""
                val adapter = activity.adapter
                val newLang = adapter.langs[adapter.selectedIndex]

                // If the choice equals the saved one, nothing happens and the screen stays open;
                // an unset key reads as the empty string.
                if (currentLang != newLang) {
                    AppOpenAdHolder.getInstance()
                    MmkvStore.kv?.putString("my_lang", newLang)
                    LanguageUtils.applyLanguage(Locale(newLang), true)
                    MmkvStore.putBoolean("IS_RELAUNCH_APP", true)
                    activity.finish()
                }
            }
        }
    }
}
