package preferences

import android.content.SharedPreferences

/**
 * The app's settings store, read by the graph's providers (AuthModule.provideAuthUrl reads "auth_url").
 * The graph hands it plain SharedPreferences (file [FILE_NAME]): AuthModule's encrypted ones need the
 * Android key store, which Robolectric lacks.
 */
class SharedPreferencesManager(val preferences: SharedPreferences) {

    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    companion object {
        /** The preferences file the graph opens (AuthModule names the encrypted one the same). */
        const val FILE_NAME = "SharedPrefs"

        /** The setting that holds the app's base URL (the school's server). */
        const val AUTH_URL = "auth_url"
    }
}
