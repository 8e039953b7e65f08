package app.feed

import com.branelor.media.combined.feed.provider.repository.remote.api.models.ValsaLinListDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The combined feed (ValsaLin: news articles and live feed posts) of a school's section, a page at a time. */
interface ValsaLinApi {

    /** [filterId]: one of the section's filters, null for the whole feed. */
    @GET("v1/s/{section_id}/combined_feeds.json")
    suspend fun getValsaLin(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int
    ): Response<ValsaLinListDTO>
}
