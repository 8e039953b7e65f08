/*
 * Fetches notification schedules for one chat and a list of users through the owner's primary
 * source. It converts the API result into a LazyHolder and emits exactly one value. A
 * DefaultLazyHolder is emitted unchanged, while a Success has its response DTO replaced by mapped
 * schedules.
 */
package app.chat

import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.helpers.RemoteDataMapper
import app.network.ResultMapper
import app.session2.ComposeHelpers
import com.branelor.chat.provider.domain.models.NotificationSchedule
import com.branelor.chat.provider.repository.remote.models.NotificationScheduleResponseDTO
import kotlinx.coroutines.flow.FlowCollector

class SyncNotificationSchedulesCoroutine(
    private val owner: RemoteDataMapper,
    private val chatId: String,
    private val userIds: ArrayList<String>,
) {
    suspend fun invoke(result: FlowCollector<LazyHolder?>) {
        val apiResult = owner.primary.fetchNotificationSchedules(chatId, userIds)
        var outcome: LazyHolder? = ComposeHelpers.toPayloadMapper(ResultMapper.toResult(apiResult))
        if (!(outcome is DefaultLazyHolder)) {
            if (outcome !is Success)
                // Any holder other than DefaultLazyHolder or Success throws here, so nothing is
                // emitted.
                throw NoWhenBranchMatchedException()
            val response = (outcome as Success).result as NotificationScheduleResponseDTO

            // Null items or fields become empty strings, and a null list becomes an empty list.
            // For example, an item with only userId set maps to NotificationSchedule(userId, "",
            // "", "").
            val mapped = response.notificationSchedules?.map { item ->
                NotificationSchedule(
                    item?.userId ?: "",
                    item?.pauseAwayMessage ?: "",
                    item?.afterHoursAwayMessage ?: "",
                    item?.reachabilityStatus ?: ""
                )
            } ?: emptyList()
            outcome = Success(mapped)
        }
        result.emit(outcome)
    }
}
