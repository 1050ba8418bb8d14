/*
 * Handles the result of a UMP consent-info update. Success loads and, if required, shows the
 * consent form, passing the same information, activity and callback to ConsentDismissListener.
 * Failure still sets up ads when consent allows it, then calls onComplete.
 */
package app.ui

import app.ads.ActivityAction
import app.ads.AppOpenAdHolder
import app.ads.AppOpenAdManager
import app.ads.InitializationListener
import com.example.myapplication.ui.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.octool.qrscanner.tool.ScannerTool

class ConsentListener(
    val splashActivity: SplashActivity,
    val information: ConsentInformation,
    val onComplete: ActivityAction,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Same as the primary constructor, taking information first.
     */
    constructor(information: ConsentInformation, splashActivity: SplashActivity, onComplete: ActivityAction) :
        this(splashActivity, information, onComplete)

    override fun onConsentInfoUpdateSuccess() {
        val activity = splashActivity
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentDismissListener(information, activity, onComplete))
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        if (information.canRequestAds()) {
            val app = splashActivity.application
            // getAndSet returns the old flag, so only the first caller to see false runs the three
            // initializations.
            if (!AppOpenAdHolder.initialized.getAndSet(true)) {
                ScannerTool.init(app, MmkvStore.kv)
                MobileAds.initialize(app, InitializationListener())
                AppOpenAdHolder.instance = AppOpenAdManager()
            }
        }

        // Runs whether or not ads may be requested, so startup continues after a failed update.
        onComplete.invoke()
    }
}
