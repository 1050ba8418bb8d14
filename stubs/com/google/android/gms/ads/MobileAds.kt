// Stand-in for Google Mobile Ads (its served artifact does not resolve here). No ad ever loads:
// every load reports a failure on the main thread, so the app's own no-ad paths run.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Reports completion on the main thread; there are no adapters to start. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post {
            // The status is empty, while the SDK's maps each adapter to its state.
            listener.onInitializationComplete(object : InitializationStatus {})
        }
    }

    /** Hands [error] to [report] on the main thread, as a real failed load would. */
    internal fun failLater(report: (LoadAdError) -> Unit) {
        val error = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
        Handler(Looper.getMainLooper()).post { report(error) }
    }
}
