package app.cache

import app.model.CachedDevice
import app.notifications.NotificationGroup
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What NotificationRepository keeps in memory (one for the app): the notification groups ([a]), this device's
 * server registration ([b]), and whether the first school's push groups were subscribed to ([c]).
 */
class NotificationCache {
    val a = MutableStateFlow<List<NotificationGroup>>(emptyList())
    val b = MutableStateFlow(CachedDevice())
    var c = false

    /** The groups held now. */
    fun a(): List<NotificationGroup> = a.value

    fun readAll(): List<NotificationGroup> = a.value

    /** The groups as they change (app.sync5.syncCoroutine keeps emitting them). */
    val stateFlow: kotlinx.coroutines.flow.StateFlow<List<NotificationGroup>> get() = a
}
