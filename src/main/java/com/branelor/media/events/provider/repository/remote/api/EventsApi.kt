package com.branelor.media.events.provider.repository.remote.api

import com.branelor.media.events.provider.repository.remote.api.models.EventDatesResponse
import com.branelor.media.events.provider.repository.remote.api.models.EventsListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The events of a school's events section: a page of them, and the days of a year that have events. */
interface EventsApi {

    /** Events of the section, a page at a time; [timeScope] a day (yyyy-MM-dd) or empty for the upcoming ones. */
    @GET("v1/s/{section_id}/events.json")
    suspend fun getEvents(
        @Path("section_id") sectionId: Long,
        @Query("school_id") schoolId: Long?,
        @Query("time_scope") timeScope: String,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int
    ): Response<EventsListResponse>

    /** The days (yyyy-MM-dd) of [year] with events, of the filters [filterIds] ("[1,2]", empty for all). */
    @GET("v1/s/{section_id}/events/dates.json")
    suspend fun getDatesWithEvents(
        @Path("section_id") sectionId: Long,
        @Query("year") year: Int,
        @Query("filter_ids") filterIds: String
    ): Response<EventDatesResponse>
}
