package com.branelor.media.pages.provider.repository.remote.api

import com.branelor.media.pages.provider.repository.remote.api.models.PagesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The pages of a school's pages section (its name and the address of each page or document). */
interface PagesApi {

    @GET("v1/s/{section_id}/pages.json")
    suspend fun getPages(@Path("section_id") sectionId: Long): Response<PagesResponse>
}
