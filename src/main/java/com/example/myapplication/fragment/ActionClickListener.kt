/*
 * Handles clicks for several screens through one listener class: the integer action chosen at
 * construction picks a branch, and that branch casts target to the screen type it expects before
 * acting on it. Action 0 either opens an image picker or clears the current background image,
 * logging a "fire_click" event in both cases. Action 3 stores the chosen language, applies a new
 * locale only when the value differs from the stored one, then moves on to GuideActivity. Actions
 * 1, 2, 4 and 5 only dismiss a dialog or go back, and every other value runs the user guidance
 * branch.
 */
package com.example.myapplication.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.analytics.AnalyticsHolder
import navigation.AppNavigator
import app.ui.LocaleHelper
import app.ui.MmkvStore
import com.example.myapplication.ui.BooleanResultConsumer
import com.example.myapplication.ui.CountryCodeDialog
import com.example.myapplication.ui.CreateCodeActivity
import com.example.myapplication.ui.GuideActivity
import com.example.myapplication.ui.LanguageActivity
import com.example.myapplication.ui.RenameDialog
import com.example.myapplication.ui.ScanResultActivity
import com.example.myapplication.ui.UserGuidanceActivity
import java.util.Locale

/**
 * Click listener shared by several screens; [action] selects which screen's
 * handling runs against [target].
 */
class ActionClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each branch casts target without checking it, so a listener whose target does not match
        // its action throws ClassCastException when clicked. Any action outside 0 to 5, negative
        // values included, reaches the user guidance branch.
        when (action) {
            0 -> (target as QrDesignerBackgroundFragment).apply {
                // A null image means no background is set, so the click opens the picker.
                // Otherwise the same click writes null to the mutable state, which clears the
                // image.
                if (viewModel.backgroundState.image.value == null) {
                    pickResult.launch(AppNavigator.imageRequest())
                    val analytics = AnalyticsHolder.fireBaseAnalytics
                    val params = Bundle()
                    params.putString("page_name", "qr designer background")
                    params.putString("view_name", "image selector")
                    analytics.logEvent("fire_click", params)
                } else {
                    viewModel.backgroundState.mutableImage.value = null
                    val analytics = AnalyticsHolder.fireBaseAnalytics
                    val params = Bundle()
                    params.putString("page_name", "qr designer background")
                    params.putString("view_name", "remove")
                    analytics.logEvent("fire_click", params)
                }
            }
            1 -> (target as CountryCodeDialog).dismiss()
            2 -> (target as CreateCodeActivity).onBackPressed()
            3 -> (target as LanguageActivity).apply {
                // A missing store or a missing key both read as an empty string. For example, if
                // "fr" is stored and the adapter's selected entry is "fr", nothing is written and
                // the locale is left unchanged.
                val oldValue = MmkvStore.kv?.getString("my_lang", "") ?: ""
                val newValue = adapter.langs[adapter.selectedIndex]
                if (oldValue != newValue) {
                    MmkvStore.kv?.putString("my_lang", newValue)
                    // An empty selection maps to the device's default locale rather than to a
                    // language tag.
                    val locale = if (TextUtils.isEmpty(newValue)) {
                        Locale.getDefault()
                    } else {
                        Locale(newValue)
                    }
                    LocaleHelper.setLocale(handler, locale, 0, BooleanResultConsumer())
                }
                // The guide screen opens and this activity finishes whether or not the language
                // changed.
                startActivity(Intent(this, GuideActivity::class.java))
                finish()
            }
            4 -> (target as RenameDialog).dismiss()
            5 -> (target as ScanResultActivity).onBackPressed()
            else -> {
                val analytics = AnalyticsHolder.fireBaseAnalytics
                val params = Bundle()
                params.putString("page_name", "user guidance")
                params.putString("view_name", "next")
                analytics.logEvent("fire_click", params)
                (target as UserGuidanceActivity).apply {
                    binding.tvNext.isEnabled = false
                    binding.guidance.isUserInputEnabled = false
                    advanceOrFinish()
                }
            }
        }
    }
}
