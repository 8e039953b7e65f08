package app.session4

import app.preferences.PreferencesStore

class KeyValueDataSource(
    private val keyValueDataSource: PreferencesStore
){
    /** The preferences the values are kept in. */
    val storage get() = keyValueDataSource
    fun getString(key: String) = keyValueDataSource.getString(key)
    fun putString(key: String, value: String) = keyValueDataSource.putString(key, value)
    suspend fun clear() = clearCredentials()
    suspend fun revokeSession() = clearCredentials()

    suspend fun clearCredentials() {
        keyValueDataSource.putString("refresh_token", "")
        keyValueDataSource.putString("firebase_token", "")
        keyValueDataSource.putString("remembered_email", "")

    }

    suspend fun isSubscribedToFirstOrgPushGroups(): Boolean =
        keyValueDataSource.preferences.getBoolean("subscribed_to_first_org_push_groups", false)

    suspend fun setSubscribedToFirstOrgPushGroups(subscribed: Boolean) {
        keyValueDataSource.preferences.edit().putBoolean("subscribed_to_first_org_push_groups", subscribed).apply()
    }
}
