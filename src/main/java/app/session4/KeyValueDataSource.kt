package app.session4

import app.preferences.PreferencesStore

/**
 * Cleared values are written as empty strings, and getString turns them back into null.
 */
class KeyValueDataSource(
    private val keyValueDataSource: PreferencesStore
){
    /** The preferences the values are kept in. */
    val storage get() = keyValueDataSource
    /** This source itself, under the name the ward store (app.ward2.WardStore) reads and writes through. */
    val preferences get() = this
    /** The value stored under [key], null when there is none (cleared values are stored empty). */
    fun getString(key: String): String? = keyValueDataSource.getString(key).ifEmpty { null }
    fun putString(key: String, value: String) = keyValueDataSource.putString(key, value)
    /** Signs out here: the stored tokens (and the id token GetAuthUserUseCase reads the signed-in user from) are cleared. */
    suspend fun clear() {
        clearCredentials()
        keyValueDataSource.putString("id_token", "")
    }
    suspend fun revokeSession() = clear()

    /**
     * Leaves id_token in place; clear() empties it as well.
     */
    suspend fun clearCredentials() {
        keyValueDataSource.putString("refresh_token", "")
        keyValueDataSource.putString("firebase_token", "")
        keyValueDataSource.putString("remembered_email", "")

    }

    /**
     * False until a value has been stored.
     */
    suspend fun isSubscribedToFirstOrgPushGroups(): Boolean =
        keyValueDataSource.preferences.getBoolean("subscribed_to_first_org_push_groups", false)

    suspend fun setSubscribedToFirstOrgPushGroups(subscribed: Boolean) {
        keyValueDataSource.preferences.edit().putBoolean("subscribed_to_first_org_push_groups", subscribed).apply()
    }
}
