/*
 * Forwards changes of the default_school_id preference into the producer scope that
 * DefaultSchoolIdCollector creates.
 */
package app.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class DefaultSchoolListener(
    private val schoolIdFlow: ProducerScope<Long>,
    private val store: PreferencesStore,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == "default_school_id") {
            // Sends -1 when the key was removed. trySend never suspends, and its failure result is
            // ignored.
            val selectedSchool = store.preferences.getLong(
                "default_school_id",
                -1L
            )
            schoolIdFlow.trySend(selectedSchool)
        }

    }


}
