package app.locales

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET

/** The languages the district's platform offers the app in (LocaleRepository's source). */
interface LocalesApi {
    @GET("api/v1/locales")
    suspend fun getLocales(): Response<LocalesResponse>
}

data class LocalesResponse(
    @SerializedName("locales") val locales: List<LocaleDTO>?,
)

data class LocaleDTO(
    @SerializedName(value = "display_name", alternate = ["displayName"]) val displayName: String?,
    @SerializedName("code") val code: String?,
)
