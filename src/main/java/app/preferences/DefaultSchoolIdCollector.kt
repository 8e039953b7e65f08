package app.preferences

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DefaultSchoolIdCollector(
    private val store: PreferencesStore,
) {

    // Emits the stored default school id now and on every change until the scope closes
    suspend fun collect(scope: ProducerScope<Long>) {
        val listener = DefaultSchoolListener(scope, store)
        // Registered before the read, so a change in between isn't lost, though a value may then
        // arrive twice.
        store.preferences.registerOnSharedPreferenceChangeListener(listener)
        val defaultSchool =
            store.preferences.getLong("default_school_id", -1L)
        scope.trySend(defaultSchool)
        scope.awaitClose {
            store.preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }

    }
}
