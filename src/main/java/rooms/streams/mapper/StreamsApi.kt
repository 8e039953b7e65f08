package rooms.streams.mapper

import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamDetailsDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamIdsRequestBody
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamListDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatePostRequestDTO
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatedStreamPostResponseDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The rooms service's stream calls the streams remote data source makes (RemoteDataMapper): a class's
 * stream a page at a time (by post date or by due date), the streams with given ids, one stream's
 * details and a post's translation. `type` is the stream filter (StreamType / classwork filter name).
 */
interface StreamsApi {
    @GET("v1/classes/{classId}/streams")
    suspend fun getStreamsPage(
        @Path("classId") classId: String,
        @Query("pageToken") pageToken: String?,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String
    ): Response<StreamListDTO>

    @GET("v1/classes/{classId}/streams/by_date")
    suspend fun getStreamsForDate(
        @Path("classId") classId: String,
        @Query("pageToken") pageToken: String?,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: String
    ): Response<StreamListDTO>

    @POST("v1/streams/search")
    suspend fun getStreamIds(@Body body: StreamIdsRequestBody, @Query("type") type: String): Response<StreamListDTO>

    @GET("v1/streams/{streamId}")
    suspend fun getStreamDetails(@Path("streamId") streamId: String, @Query("type") type: String): Response<StreamDetailsDTO>

    @POST("v1/streams/{streamId}/translate")
    suspend fun translateStream(
        @Path("streamId") streamId: String,
        @Body body: TranslatePostRequestDTO,
        @Query("type") type: String
    ): Response<TranslatedStreamPostResponseDTO>
}
