/*
 * Receives the ads SDK's initialization-complete notification and does nothing with the reported
 * status.
 */
package app.ads

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(it: InitializationStatus) {
    }
}
