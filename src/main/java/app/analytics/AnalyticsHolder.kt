/*
 * Holds the Firebase Analytics instance; fireBaseAnalytics returns it once analytics is set and
 * throws UninitializedPropertyAccessException before then.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    var analytics: FirebaseAnalytics? = null

    @JvmStatic
    val fireBaseAnalytics: FirebaseAnalytics
        get() = analytics ?: throw UninitializedPropertyAccessException("lateinit property fireBaseAnalytics has not been initialized")
}
