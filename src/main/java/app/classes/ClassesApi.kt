package app.classes

import com.branelor.rooms.classes.provider.repository.models.ClassDTO
import com.branelor.rooms.classes.provider.repository.models.ClassSettingsDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The rooms service's class calls ClassesViewModel makes: a class's settings and its details. */
interface ClassesApi {
    @GET("v1/classes/{classId}/settings")
    suspend fun getClassSettings(@Path("classId") classId: String): Response<ClassSettingsDTO>

    @GET("v1/classes/{classId}")
    suspend fun getClassDetails(@Path("classId") classId: String): Response<ClassDTO>

    /** A guardian's wards (CookieRefreshCache, the wards list use case). */
    @GET("v1/users/{userId}/wards")
    suspend fun getWards(@Path("userId") userId: String): Response<com.branelor.rooms.info.provider.repository.remote.api.models.WardsResponseDTO>
}
