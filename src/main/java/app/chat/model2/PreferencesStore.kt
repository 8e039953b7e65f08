/*
 * Wraps SharedPreferences for app flags and startup defaults. loadDefaults writes built-in
 * fallbacks for the school client id, parent org id and application SKU keys when they hold no
 * usable value. String reads go through getStringOrDefault, which never returns null. Writes are
 * made with apply.
 */
package app.chat.model2

import android.content.SharedPreferences
import util.isEmpty

class PreferencesStore(val sharedPreferences: SharedPreferences) {
    companion object {
        private const val KEY_DEFAULT_SCHOOL_CLIENT_ID = "default_school_client_id"
        private const val KEY_DEFAULT_PARENT_ORG_ID = "default_parent_org_id"
        private const val KEY_DEFAULT_APPLICATION_SKU = "default_application_sku"
        /**
         * Fallback values that loadDefaults stores when the matching key has no usable value.
         */
        private const val DEFAULT_APPLICATION_SKU = "1003ZZ"
        private const val DEFAULT_ORG_ID = 966
        private const val DEFAULT_SCHOOL_ID = 49
        private const val KEY_IS_ROOMS_VIEW = "is_rooms_view"
    }

    /**
     * Returns false until the is_rooms_view flag has been stored.
     */
    fun isRoomsView(): Boolean = sharedPreferences.getBoolean(KEY_IS_ROOMS_VIEW, false)
    /** Whether analytics events are sent (the documents screens report opened and downloaded files then); on unless turned off. */
    fun isAnalyticsEnabled(): Boolean = sharedPreferences.getBoolean("is_analytics_enabled", true)

    /**
     * Each value is read first with its built-in fallback, so an existing stored value is what
     * gets written back. For example, with no school client id key, the first read gives 49, the
     * check sees no value, and 49 is stored.
     */
    fun loadDefaults() {
        val schoolClientId = sharedPreferences.getInt(KEY_DEFAULT_SCHOOL_CLIENT_ID, DEFAULT_SCHOOL_ID)
        val defaultParentOrgId = sharedPreferences.getInt(KEY_DEFAULT_PARENT_ORG_ID, DEFAULT_ORG_ID)
        val defaultApplicationSku = getStringOrDefault(KEY_DEFAULT_APPLICATION_SKU, DEFAULT_APPLICATION_SKU)
        // Reading again with fallback 0 makes an absent key and a stored 0 look the same to the
        // isEmpty check.
        if (sharedPreferences.getInt(KEY_DEFAULT_SCHOOL_CLIENT_ID, 0).isEmpty()) {
            sharedPreferences.edit().putInt(KEY_DEFAULT_SCHOOL_CLIENT_ID, schoolClientId).apply()
        }
        if (sharedPreferences.getInt(KEY_DEFAULT_PARENT_ORG_ID, 0).isEmpty()) {
            sharedPreferences.edit().putInt(KEY_DEFAULT_PARENT_ORG_ID, defaultParentOrgId).apply()
        }
        // A missing or null SKU comes back as an empty string here, so the default "1003ZZ" is
        // written.
        if (getStringOrDefault(KEY_DEFAULT_APPLICATION_SKU, null).isEmpty()) {
            putString(KEY_DEFAULT_APPLICATION_SKU, defaultApplicationSku)
        }
    }

    /** Whether the content is shown in the district's language: no language chosen, or the default one (GetCurrentLocaleUseCase.LOCALE_CODE). */
    fun isDefaultLanguage(): Boolean = getStringOrDefault("locale", null).let {
        // The locale is matched by its code against DefaultLocaleUseCase.DEFAULT_LOCALE.
        it.isEmpty() || it == app.localization.DefaultLocaleUseCase.DEFAULT_LOCALE.code
    }

    /**
     * A missing key and a stored null both come back as an empty string, even when defaultValue is
     * null.
     */
    fun getStringOrDefault(name: String, defaultValue: String?): String = sharedPreferences.getString(name, defaultValue).orEmpty()

    /**
     * apply updates memory at once and writes to disk later; a null value removes the key.
     */
    fun putString(name: String, value: String?) {
        sharedPreferences.edit().putString(name, value).apply()
    }
}
