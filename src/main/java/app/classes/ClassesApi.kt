package app.classes

import com.branelor.rooms.classes.provider.repository.models.ClassDTO
import com.branelor.rooms.classes.provider.repository.models.ClassSettingsDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The rooms service's class calls ClassesViewModel makes: a user's classes, a class's settings and its details. */
interface ClassesApi {
    /** The classes of [userId] ("me" for the signed-in user, else a guardian's ward), the active sub-term's. */
    @GET("v1/users/{userId}/classes")
    suspend fun getClasses(
        @Path("userId") userId: String,
        @Query("page_size") pageSize: String,
        @Query("sub_term_status") subTermStatus: String,
    ): Response<com.branelor.rooms.classes.provider.repository.models.ClassesDTO>

    @GET("v1/classes/{classId}/settings")
    suspend fun getClassSettings(@Path("classId") classId: String): Response<ClassSettingsDTO>

    @GET("v1/classes/{classId}")
    suspend fun getClassDetails(@Path("classId") classId: String): Response<ClassDTO>

    /** A guardian's wards (CookieRefreshCache, the wards list use case). */
    @GET("v1/users/{userId}/wards")
    suspend fun getWards(@Path("userId") userId: String): Response<com.branelor.rooms.info.provider.repository.remote.api.models.WardsResponseDTO>
}
