package hm

import androidx.paging.PagingData
import androidx.paging.filter
import app.media.menu.CurrentSchoolChanged
import app.notifications.NotificationGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * A map operator the release build inlined into the app (kotlinx.coroutines' map, one class for several callers);
 * [kind] 2 is the media menu's: of the paged subscription options, the groups of the school that became current.
 */
class b0_2(
    private val upstream: Flow<PagingData<NotificationGroup>>,
    private val event: CurrentSchoolChanged,
    @Suppress("UNUSED_PARAMETER") owner: Any,
    kind: Int,
) : Flow<PagingData<NotificationGroup>> {
    init {
        require(kind == 2) { "hm.b0_2 kind $kind: only the media menu's subscription options (2) are used" }
    }

    override suspend fun collect(collector: FlowCollector<PagingData<NotificationGroup>>) =
        upstream.map { page -> page.filter { it.schoolId == event.school.id } }.collect(collector)
}
