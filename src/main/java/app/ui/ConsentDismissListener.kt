/*
 * When the user closes the consent form, checks whether ads may now be requested and, if so,
 * starts the scanner tool, the Mobile Ads SDK and the app-open ad manager. The atomic flag means
 * this setup runs at most once per process, and the splash callback runs after every dismissal,
 * even on error or without consent.
 */
package app.ui

import app.ads.AppOpenAdHolder
import app.ads.AppOpenAdManager
import app.ads.ActivityAction
import app.ads.InitializationListener
import com.example.myapplication.ui.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.octool.qrscanner.tool.ScannerTool

class ConsentDismissListener(
    val information: ConsentInformation,
    val splashActivity: SplashActivity,
    val callback: ActivityAction,
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(e: FormError?) {
        if (information.canRequestAds()) {
            val app = splashActivity.application
            // `getAndSet(true)` returns the previous value, so only the first caller to get here
            // runs the setup.
            if (!AppOpenAdHolder.initialized.getAndSet(true)) {
                ScannerTool.init(app, MmkvStore.kv)
                MobileAds.initialize(app, InitializationListener())
                AppOpenAdHolder.instance = AppOpenAdManager()
            }
        }

        callback.invoke()
    }
}
