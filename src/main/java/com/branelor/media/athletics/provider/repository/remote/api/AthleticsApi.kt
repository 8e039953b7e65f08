package com.branelor.media.athletics.provider.repository.remote.api

import com.branelor.media.athletics.provider.repository.remote.api.models.AthleticsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The scores and schedules of a school's athletics section, a page at a time. */
interface AthleticsApi {

    /**
     * Games and meets of the section; [filterIds] the chosen teams/sports ("[1,2]", empty for all),
     * [timeScope] a day (yyyy-MM-dd), or empty for the upcoming ones.
     */
    @GET("v1/s/{section_id}/scores_schedules.json")
    suspend fun getScoresSchedules(
        @Path("section_id") sectionId: Long,
        @Query("filter_ids") filterIds: String,
        @Query("time_scope") timeScope: String,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int
    ): Response<AthleticsResponse>
}
