/*
 * Gets the current school, fetches that school's home feed by id through the tagged adapter, and
 * returns a failure result unchanged. On success it rebuilds the feed so every event's start and
 * end times carry the school's time zone.
 */
package app.home2

import app.adapter.TaggedAdapter
import app.core.base.DataResult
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
    suspend fun loadHomeData(): DataResult {
        val school = getCurrentSchoolUseCase.getCurrentSchool()
        // The adapter's return value is cast to DataResult, and the when branches on the failure
        // and success subtypes.
        return when (val result = homeRepository.fetchHomeFeed(school.id) as DataResult) {
            is DataResultFailure<*> -> result
            is DataResultSuccess<*> -> {
                // The current school is read a second time here to get its time zone. A null start
                // or end time stays null.
                val timeZone = getCurrentSchoolUseCase.getCurrentSchool().timeZone
                // Re-anchor event times to the school's time zone, keeping the local wall-clock time
                val normalizedFeed: HomeFeed = (result.data as HomeFeed).copy(
                    events = (result.data as HomeFeed).events.map { event: HomeEvent ->
                        event.copy(
                            startDateTime = event.startDateTime?.withZoneSameLocal(timeZone),
                            endDateTime = event.endDateTime?.withZoneSameLocal(timeZone)
                        )
                    }
                )
                DataResultSuccess(normalizedFeed)
            }
        }
    }
}
