package app.data

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.network.toDataResult
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The remote source of a school section's stream (RemoteDataMapper.syncStreamLatest): the posts published since the
 * last one seen, with the featured post ([syncLatest]).
 */
class StreamsRemoteSource(private val api: Api) {

    /** [lastSeenAt]: when the newest post seen was published; [featured]: the featured post's id, if any. */
    suspend fun syncLatest(lastSeenAt: String, featured: Long?, sectionId: Long): DataResult = try {
        api.getLatest(sectionId, lastSeenAt, featured).toDataResult()
    } catch (e: Exception) {
        DataResultFailure(e)
    }

    interface Api {
        @GET("v1/s/{section_id}/streams/latest")
        suspend fun getLatest(
            @Path("section_id") sectionId: Long,
            @Query("last_seen_at") lastSeenAt: String,
            @Query("featured_id") featured: Long?
        ): Response<Any>
    }
}
