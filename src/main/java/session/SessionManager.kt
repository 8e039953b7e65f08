package session

import android.content.SharedPreferences

/** The session's stored settings (FeedRenderer case 14 writes a feature's settings there). */
class SessionManager(val preferences: FeaturePreferences)

/** A feature's settings kept in [store]: whether it is on for the user, its limit and its three options. */
class FeaturePreferences(private val store: SharedPreferences) {
    var featureEnabled: Boolean
        get() = store.getBoolean("feature_enabled", false)
        set(value) = store.edit().putBoolean("feature_enabled", value).apply()
    var featureLimit: Int
        get() = store.getInt("feature_limit", 0)
        set(value) = store.edit().putInt("feature_limit", value).apply()
    var firstOptionEnabled: Boolean
        get() = store.getBoolean("feature_first_option", false)
        set(value) = store.edit().putBoolean("feature_first_option", value).apply()
    var secondOptionEnabled: Boolean
        get() = store.getBoolean("feature_second_option", false)
        set(value) = store.edit().putBoolean("feature_second_option", value).apply()
    var thirdOptionEnabled: Boolean
        get() = store.getBoolean("feature_third_option", false)
        set(value) = store.edit().putBoolean("feature_third_option", value).apply()
}
