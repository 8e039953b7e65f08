package app.livefeed.api

import com.branelor.media.livefeed.provider.repository.remote.api.models.LiveFeedListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The live feed of a school's section (posts with their images), a page at a time. */
interface LiveFeedApi {

    /** [filterId]: one of the section's filters, null for the whole feed; [imageCount]: images sent per post at most. */
    @GET("v1/s/{section_id}/live_feeds.json")
    suspend fun getLiveFeed(
        @Path("section_id") sectionId: Long,
        @Query("filter_id") filterId: Long?,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("images_per_post") imageCount: Int
    ): Response<LiveFeedListResponse>
}
