package app.analytics

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.google.firebase.analytics.FirebaseAnalytics

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

object AnalyticsHolder {
    var analytics: FirebaseAnalytics? = null

    // Throws until analytics is assigned, so set it before the first read. Null counts as unset.
    val fireBaseAnalytics: FirebaseAnalytics
        get() = analytics ?: throw UninitializedPropertyAccessException("lateinit property fireBaseAnalytics has not been initialized")
}
