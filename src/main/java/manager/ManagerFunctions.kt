package manager

import android.content.Context
import preferences.SharedPreferencesManager

/**
 * The app's client settings: the SKU it was built for and the school (client) and parent
 * organization it serves, kept in the app's settings store. One instance for the app.
 */
class ManagerFunctions(private val preferences: SharedPreferencesManager) {

    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun setSku(sku: String) {
        preferences.putString(KEY_SKU, sku)
    }

    fun getSku(defaultSku: String): String = preferences.getString(KEY_SKU, defaultSku)

    fun getSchoolId(): Int = preferences.preferences.getInt(KEY_SCHOOL_ID, 0)

    fun setSchoolId(schoolId: Int) {
        preferences.preferences.edit().putInt(KEY_SCHOOL_ID, schoolId).apply()
    }

    var parentOrgId: Int
        get() = preferences.preferences.getInt(KEY_PARENT_ORG_ID, 0)
        set(value) {
            preferences.preferences.edit().putInt(KEY_PARENT_ORG_ID, value).apply()
        }

    companion object {
        const val KEY_SKU = "sku"
        const val KEY_SCHOOL_ID = "school_client_id"
        const val KEY_PARENT_ORG_ID = "parent_org_id"
    }
}
