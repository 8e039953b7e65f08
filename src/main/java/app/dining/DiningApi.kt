package app.dining

import com.branelor.media.dining.provider.repository.remote.api.models.MenusResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The menus of a school's dining section, a page at a time (one menu a day); the meta carries the menu
 * choices the section offers ("queries", e.g. the buildings) and the dining disclaimer.
 */
interface DiningApi {

    @GET("v1/s/{section_id}/menus.json")
    suspend fun getMenus(
        @Path("section_id") sectionId: Long,
        @Query("query_id") queryId: Long?,
        @Query("page_no") page: Int?,
        @Query("per_page") pageSize: Int?
    ): Response<MenusResponse>
}
