package rooms

import com.branelor.rooms.info.provider.repository.remote.api.models.RoomsInfoDTO
import retrofit2.Response
import retrofit2.http.GET

/** The rooms service's profile of the signed-in user (its rooms user id, client, district, name, contact). */
interface RoomsUserApi {
    @GET("v1/users/me")
    suspend fun getRoomsUser(): Response<RoomsInfoDTO>
}
