package com.branelor.media.staff.provider.repository.remote.api

import com.branelor.media.staff.provider.repository.remote.api.models.StaffDirectoryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The staff directory of a school's staff section: a page of it (of one role, or all), or the members a search finds. */
interface StaffApi {

    @GET("v1/s/{section_id}/directories.json")
    suspend fun getStaffMembers(
        @Path("section_id") sectionId: Long,
        @Query("role_id") roleId: Long?,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int
    ): Response<StaffDirectoryResponse>

    @GET("v1/s/{section_id}/directories/search.json")
    suspend fun searchStaffMembers(
        @Path("section_id") sectionId: Long,
        @Query("query") query: String,
        @Query("role_id") roleId: Long?,
        @Query("per_page") pageSize: Int
    ): Response<StaffDirectoryResponse>
}
