package home

import com.branelor.media.home.provider.repository.remote.api.models.HomeSectionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The home section of a school: its feed (valsa lin), events, dining menus and the school's logo (TaggedAdapter.fetchHomeFeed). */
interface HomeApi {

    @GET("v1/s/{section_id}/home.json")
    suspend fun getHomeSection(@Path("section_id") sectionId: Long): Response<HomeSectionResponse>
}
