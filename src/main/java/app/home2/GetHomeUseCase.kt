package app.home2

import app.adapter.TaggedAdapter
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.home.HomeEvent
import app.home.HomeFeed
import app.session2.ComposeHelpers
import app.session2.GetCurrentSchoolUseCase

/**
 * Loads and normalizes the home screen feed payload for the current session school.
 */
class GetHomeUseCase(
    private val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    private val homeRepository: TaggedAdapter
) {
    suspend fun loadHomeData(): Map<String, Any?> {
        val school = getCurrentSchoolUseCase.getCurrentSchool()
        return when (val result = (homeRepository.delegate as TaggedAdapter).fetchHomeFeed(school.id)) {
            is DataResultFailure -> ComposeHelpers.toPayloadMapper(result)
            is DataResultSuccess -> {
                val timeZone = getCurrentSchoolUseCase.getCurrentSchool().timeZone
                // Re-anchor event times to the school's time zone, keeping the local wall-clock time
                val normalizedFeed: HomeFeed = result.data.copy(
                    events = result.data.events.map { event: HomeEvent ->
                        event.copy(
                            startDateTime = event.startDateTime?.withZoneSameLocal(timeZone),
                            endDateTime = event.endDateTime?.withZoneSameLocal(timeZone)
                        )
                    }
                )
                ComposeHelpers.toPayloadMapper(DataResultSuccess(normalizedFeed))
            }
        }
    }
}
