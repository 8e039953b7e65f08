package rooms

import app.core.base.DataResultSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * GetRoomsUserUseCase's step for each value of the stored rooms profile (a transformLatest block): the stored
 * profile as a success; while none is stored, the rooms service is asked ([RoomRepository.fetchRoomsUser]): its
 * failure is passed on, its success is stored, which brings the profile back here. [variant] is the merged
 * class's int the use case was built with (not used by this step).
 */
class FetchBlock(
    private val source: RoomRepository,
    private val variant: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, stored: Any?) {
        if (stored != null) {
            collector.emit(DataResultSuccess(stored))
        } else {
            val result = source.fetchRoomsUser()
            if (result !is DataResultSuccess<*>) collector.emit(result)
        }
    }
}
