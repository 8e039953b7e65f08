package app.session4

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.preferences.PreferencesStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing out forgets the stored credentials and keeps the other settings. */
@RunWith(RobolectricTestRunner::class)
class KeyValueDataSourceTest {

    @Test
    fun clearCredentialsForgetsTokensAndRememberedEmail() = runBlocking {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("session", Context.MODE_PRIVATE)
        val store = PreferencesStore(preferences)
        store.putString("refresh_token", "r1")
        store.putString("firebase_token", "f1")
        store.putString("remembered_email", "parent@example.org")
        store.putString("language", "es")

        KeyValueDataSource(store).clearCredentials()

        assertEquals("", store.getString("refresh_token"))
        assertEquals("", store.getString("firebase_token"))
        assertEquals("", store.getString("remembered_email"))
        assertEquals("es", store.getString("language"))
    }
}
