package app.members

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The rooms service's users: those with given ids, as an owner of a type sees them (RemoteDataMapper.fetchUsersByIds). */
interface MemberRepository {

    @POST("v1/users/search")
    suspend fun fetchUsersByIds(
        @Query("type") ownerType: String,
        @Body userIds: List<String>
    ): Response<Any>
}
