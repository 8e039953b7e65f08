/*
 * Under the mutex, sets one channel's enabled flag in the per-service channel maps of the
 * subscriptions state.
 */
package app.session

import app.model2.NotificationsPreferences
import app.model2.UpdateNotificationsPreferenceDTO
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun servicesMerger(mutex: Mutex, holder: SessionRepository, entry: UpdateNotificationsPreferenceDTO) {
    mutex.withLock {
        return@withLock holder.subscriptionsState.update { notificationsPreferences ->
            val services = notificationsPreferences.services
            val key = entry.service
            var map = services[key]

            // An unknown service starts from an empty channel map.
            if (map == null) {
                map = emptyMap()
            }

            val boolean = entry.isEnabled
            val map2 = map + Pair(entry.channel, boolean)
            val notificationsPreferences2 = notificationsPreferences.services
            // E.g. S={c1=true} with entry (S, c2, false) gives S={c1=true, c2=false}; a repeated
            // channel is overwritten.
            val map3 = notificationsPreferences2 + Pair(entry.service, map2)
            NotificationsPreferences(map3)
        }
    }
}
