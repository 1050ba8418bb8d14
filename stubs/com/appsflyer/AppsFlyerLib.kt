// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk): the served SDK can't start here (its
// start needs the licence-verification classes of an artifact no registry serves). Calls are accepted
// and nothing is sent.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    /**
     * Unlike the SDK, this never calls the conversion listener back.
     */
    fun init(devKey: String, conversionListener: Any?, context: Context): AppsFlyerLib = this

    fun start(context: Context) {}

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
