/*
 * Applies a locale to the app resources and saves it under KEY_LOCALE in the "Utils" SPUtils
 * store. It then compares the request with the locale active before the change, reporting true on
 * a match. Otherwise it schedules a LocaleRetry on the handler.
 */
package app.ui

import android.os.Handler
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.example.myapplication.ui.BooleanResultConsumer
import java.util.Locale

object LocaleHelper {

    /**
     * Language codes as plain strings, 24 entries.
     */
    val supportedLanguages = listOf<String>(
        "en", "es", "pt", "de", "fr", "ru", "tr", "it", "pl", "ja",
        "ko", "ar", "hi", "vi", "th", "in", "bn", "jv", "pa", "ta",
        "ur", "ms", "fa", "tl"
    )

    fun setLocale(handler: Handler, language: Locale, attempt: Int, callback: BooleanResultConsumer) {
        val resources = Utils.getApp().resources
        val config = resources.configuration
        val oldLocale = config.locales.get(0)
        config.setLocale(language)

        if (language == null) {
            // Save as follow system
            SPUtils.getInstance("Utils").put("KEY_LOCALE", "VALUE_FOLLOW_SYSTEM", true)
        } else {
            // Language and country are joined with '$', so Locale("pt", "BR") is stored as
            // "pt$BR".
            val localeString = "${language.language}\$${language.country}"
            SPUtils.getInstance("Utils").put("KEY_LOCALE", localeString, true)
        }

        Utils.getApp().resources.updateConfiguration(config, resources.displayMetrics)

        // oldLocale was read before setLocale, so a match means the requested locale was already
        // active.
        val matched = language.getLanguage().equals(oldLocale.language) && language.getCountry().equals(oldLocale.country)
        if (matched) {
            callback.accept(true)
            return
        }

        // Poll again until the app context reports the new locale, up to 20 attempts.
        if (attempt < 20) {
            // Each retry is posted 16 ms later with the current attempt count. Once attempt
            // reaches 20, the callback gets false.
            val holder: Runnable = LocaleRetry(handler, language, attempt, callback)
            handler.postDelayed(holder, 16L)
            return
        }
        callback.accept(false)
    }
}
