/*
 * Pairs a lookup set of two-letter country codes with a one-time ads start-up. The set holds only
 * lower-case codes, so a code must be lower-cased before it is checked.
 */
package config

import android.app.Application
import app.ads.AppOpenAdHolder
import app.ads.AppOpenAdManager
import app.ads.InitializationListener
import app.ui.MmkvStore
import com.google.android.gms.ads.MobileAds
import com.octool.qrscanner.tool.ScannerTool

/** Countries whose users get the consent form, and the once-per-process ads set-up the splash runs. */
object EuCountries {
    /** Lower-case ISO codes of the EEA countries, the UK and Switzerland. */
    val countryCodes = setOf(
        "at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de", "gr", "hu", "ie", "it",
        "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is", "li", "no",
        "gb", "ch"
    )

    /** The same set-up as the consent listeners run once consent allows ad requests. */
    fun init(app: Application) {
        // getAndSet flips the shared flag atomically, so only the first caller runs the block,
        // even under a race. The flag is never reset here.
        if (!AppOpenAdHolder.initialized.getAndSet(true)) {
            ScannerTool.init(app, MmkvStore.kv)
            MobileAds.initialize(app, InitializationListener())
            AppOpenAdHolder.instance = AppOpenAdManager()
        }
    }
}
