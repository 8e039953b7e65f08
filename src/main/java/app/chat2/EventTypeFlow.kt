package app.chat2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view model's event flow narrowed to one event type ([kind], as ChangeRoomClassViewModel's on<E>
 * registrations number them): 8 screen closed, 9 badges updated, 10 class selected, 11 current class
 * changed, 12 user initialized, 13 wards list initialized, 14 current ward changed.
 */
class EventTypeFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {

    private val type: Class<*> = when (kind) {
        8 -> app.pririlor.ScreenClosed::class.java
        9 -> app.pririlor.UpdateBadges::class.java
        10 -> app.pririlor.SelectClass::class.java
        11 -> app.pririlor.ChangeCurrentClass::class.java
        12 -> app.pririlor.InitializeUser::class.java
        13 -> app.pririlor.InitializeWardsList::class.java
        else -> app.pririlor.ChangeCurrentWard::class.java
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { if (type.isInstance(it)) collector.emit(it) }
    }
}
