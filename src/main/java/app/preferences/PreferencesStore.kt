/*
 * Wraps SharedPreferences with typed accessors. Missing strings read as empty and missing booleans
 * as false, and writes use apply, which saves to disk asynchronously.
 */
package app.preferences

import android.content.SharedPreferences

class PreferencesStore(
    val preferences: SharedPreferences,
) {
    fun getString(key: String) = preferences.getString(key, "").orEmpty()

    fun put(key: String, value: String) = putString(key, value)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String) = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
