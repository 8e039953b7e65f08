/*
 * Loads one page of school events for the current section and returns them through
 * ComposeHelpers.handleResult. A repository failure is passed through unchanged. On success, each
 * event is copied with HTML comments removed from its description, and its start and end times are
 * re-zoned to the current school's time zone.
 */
package events.school

import app.coroutines.LazyHolder as BaseViewModel
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.events2.Event
import app.events2.EventsList
import app.school.SchoolFlowProvider
import app.session2.AnnouncementsDataSourceFactory
import app.session2.ComposeHelpers
import app.session2.GetCurrentSchoolUseCase
import repository.EventsRepository

class SchoolEventsLoader(
    private val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    private val getCurrentSectionUseCase: SchoolFlowProvider,
    private val eventsRepository: EventsRepository
) {

    suspend fun loadEvents(
        schoolId: Long?,
        timeScope: String,
        currentPage: Int,
        pageSize: Int,
    ): BaseViewModel {
        val sectionId = (getCurrentSectionUseCase.firstSchool() as school.Section).id
        // The section id comes from the first school flow entry, not from schoolId, and the data
        // source is cast to AnnouncementsDataSourceFactory to reach getEvents.
        val result = (eventsRepository.dataSource as AnnouncementsDataSourceFactory)
            .getEvents(sectionId, schoolId, timeScope, currentPage, pageSize)

        val eventsList = when (result) {
            is DataResultFailure<*> -> return ComposeHelpers.handleResult(result)
            is DataResultSuccess<*> -> result.data as EventsList
        }

        val schoolTimeZone = getCurrentSchoolUseCase.getCurrentSchool().timeZone

        // The non-greedy .*? turns "a<!--x-->b<!--y-->c" into "abc" rather than dropping "b".
        // withZoneSameLocal keeps the wall-clock time, so 09:00 stays 09:00 under the school zone
        // instead of being converted.
        val events = eventsList.events.map { event ->
            Event(
                id = event.id,
                title = event.title,
                venue = event.venue,
                // strip HTML comments from the description
                description = event.description.replace("<!--.*?-->".toRegex(), ""),
                allDay = event.allDay,
                latitude = event.latitude,
                longitude = event.longitude,
                startDateTime = event.startDateTime?.withZoneSameLocal(schoolTimeZone),
                endDateTime = event.endDateTime?.withZoneSameLocal(schoolTimeZone)
            )
        }

        return ComposeHelpers.handleResult(DataResultSuccess(EventsList(eventsList.totalPages, events)))
    }
}
