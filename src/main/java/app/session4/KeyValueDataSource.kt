package app.session4

import app.preferences.PreferencesStore

class KeyValueDataSource(
    private val keyValueDataSource: PreferencesStore
){

    suspend fun clearCredentials() {
        keyValueDataSource.putString("refresh_token", "")
        keyValueDataSource.putString("firebase_token", "")
        keyValueDataSource.putString("remembered_email", "")

    }
}
