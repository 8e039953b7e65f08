package com.branelor.media.news.provider.repository.remote.api

import com.branelor.media.news.provider.repository.remote.api.models.NewsArticlesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The news articles of a school's news section, a page at a time. */
interface NewsApi {

    /** [filterId]: one of the section's filters (categories), null for all the news. */
    @GET("v1/s/{section_id}/articles.json")
    suspend fun getArticles(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int
    ): Response<NewsArticlesResponse>
}
