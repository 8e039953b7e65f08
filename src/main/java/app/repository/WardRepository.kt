package app.repository

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import preferences.SharedPreferencesManager

/**
 * The ward (the guardian's child) whose classes the rooms screens show: its user id, kept in the app's settings
 * under the key the ward store uses ([KEY_CURRENT_WARD]); empty while none is chosen.
 */
class WardRepository(private val preferences: SharedPreferencesManager) {

    fun currentWardId(): String = preferences.getString(KEY_CURRENT_WARD, "")

    fun setCurrentWardId(wardId: String) = preferences.putString(KEY_CURRENT_WARD, wardId)

    /** The current ward id, again each time it changes. */
    fun observeCurrentWardId(): Flow<String> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null || key == KEY_CURRENT_WARD) trySend(currentWardId())
        }
        preferences.preferences.registerOnSharedPreferenceChangeListener(listener)
        send(currentWardId())
        awaitClose { preferences.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    companion object {
        const val KEY_CURRENT_WARD = "last_selected_ward"
    }
}
