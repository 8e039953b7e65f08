package app.session2

import app.calendar2.CalendarDates
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.events2.Event
import app.events2.EventsList
import android.net.Uri
import com.branelor.api.models.MetaResponse
import app.school.SchoolFlowProvider
import com.branelor.media.events.provider.repository.remote.api.EventsApi
import com.branelor.media.notifications.provider.repository.remote.api.NotificationsApi
import com.branelor.media.notifications.provider.repository.remote.api.models.NotificationResponse
import com.branelor.media.events.provider.repository.remote.api.models.EventDTO
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import school.Filter
import school.Section
import app.classroom.TranslatedPost
import app.repository.StreamsRepository
import streams.ErrorResult
import streams.PostSuccess
import streams.TranslationResult

/**
 * A class the release build merged several roles into. As the events source (the calendar's
 * "get dates with events" use case and EventsRepository's data source): [primary] is the [EventsApi],
 * [secondary] the current-section use case whose section the events are read from. As the streams
 * screen's "translate post" use case: [primary] is the [StreamsRepository] ([translate]).
 */
class AnnouncementsDataSourceFactory {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(eventsApi: EventsApi, getCurrentSectionUseCase: SchoolFlowProvider) {
        primary = eventsApi
        secondary = getCurrentSectionUseCase
    }

    constructor(streamsRepository: StreamsRepository) {
        primary = streamsRepository
    }

    /** As the notifications screen's source: [primary] is the [NotificationsApi], [secondary] the current-section use case. */
    constructor(notificationsApi: NotificationsApi, getCurrentSectionUseCase: SchoolFlowProvider) {
        primary = notificationsApi
        secondary = getCurrentSectionUseCase
    }

    /**
     * A page of the notifications the current section sent, in [locale] ([Success] of [NotificationsPage]: the last
     * page's number and the page's notifications), else a failure.
     */
    suspend fun getNotifications(page: Int, pageSize: Int, locale: String?): DataResult {
        val section = (secondary as SchoolFlowProvider).firstSchool() as? Section ?: return DataResultFailure(GenericError)
        val response = try {
            (primary as NotificationsApi).getNotifications(section.id, page, pageSize, locale)
        } catch (e: Exception) {
            return DataResultFailure(e)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return DataResultFailure(GenericError)
        return DataResultSuccess(NotificationsPage(lastPage(body.meta), body.notifications.orEmpty()))
    }

    /** A post's translation into [language] from the streams service: [PostSuccess] with the translated post, else [ErrorResult]. */
    suspend fun translate(postId: String, language: String, postType: String?): TranslationResult {
        val result = (primary as StreamsRepository).remoteDataSource.translateStream(postId, postType.orEmpty(), language, postType.orEmpty())
        return if (result is DataResultSuccess<*>) PostSuccess(result.data as TranslatedPost)
        else ErrorResult("The post could not be translated")
    }

    /** A page of the section's events ([EventsList]), times as sent by the server. */
    suspend fun getEvents(sectionId: Long, schoolId: Long?, timeScope: String, page: Int, pageSize: Int): DataResult {
        val response = try {
            (primary as EventsApi).getEvents(sectionId, schoolId, timeScope, page, pageSize)
        } catch (e: Exception) {
            return DataResultFailure(e)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return DataResultFailure(GenericError)
        return DataResultSuccess(EventsList(lastPage(body.meta), body.events.orEmpty().map(::toEvent)))
    }

    /**
     * The days of [year] that have events in the current section, of the calendar's current filter key [filterIds]
     * (the calendar view model's key: the chosen filters' ids, empty for all): [Success] of [CalendarDates].
     */
    suspend fun getDatesWithEvents(filterIds: List<*>, year: Int): LazyHolder {
        val section = (secondary as SchoolFlowProvider).firstSchool() as? Section ?: return DefaultLazyHolder()
        val ids = if (filterIds.isEmpty()) "" else filterIds.joinToString(prefix = "[", postfix = "]", separator = ",") { (it as? Filter)?.id?.toString() ?: it.toString() }
        val response = try {
            (primary as EventsApi).getDatesWithEvents(section.id, year, ids)
        } catch (e: Exception) {
            return DefaultLazyHolder()
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return DefaultLazyHolder()
        return Success(CalendarDates(body.dates.orEmpty().mapNotNull { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }.distinct().sorted()))
    }

    /** The number of the last page, from the page_no of the meta's last link (1 without one). */
    private fun lastPage(meta: MetaResponse?): Int =
        meta?.links?.last?.let { Uri.parse(it).getQueryParameter("page_no")?.toIntOrNull() } ?: 1

    private fun toEvent(dto: EventDTO) = Event(
        id = dto.id ?: 0L,
        title = dto.title.orEmpty(),
        venue = dto.venue.orEmpty(),
        description = dto.description.orEmpty(),
        allDay = dto.allDay ?: false,
        latitude = dto.latitude.orEmpty(),
        longitude = dto.longitude.orEmpty(),
        startDateTime = dto.startAt?.let(::parseTime),
        endDateTime = dto.endAt?.let(::parseTime)
    )

    private fun parseTime(text: String): ZonedDateTime? =
        runCatching { ZonedDateTime.parse(text) }.recoverCatching { OffsetDateTime.parse(text).toZonedDateTime() }.getOrNull()
}

/** A page of a section's notifications and the number of the last page. */
data class NotificationsPage(val lastPage: Int, val notifications: List<NotificationResponse>)
