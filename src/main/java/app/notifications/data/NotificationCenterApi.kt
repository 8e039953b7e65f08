package app.notifications.data

import com.branelor.rooms.notification.center.provider.respository.remote.api.models.AnnouncementDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.AnnouncementsListDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.MessageDTO
import com.branelor.rooms.notification.center.provider.respository.remote.api.models.MessagesDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The rooms service's notification center: the user's announcement and message activities, a page at a time
 * ([pageSize] items after [pageToken]; "ACTIVITY_FILTER_UNREAD" keeps the unread ones), and one of them by id.
 * [version] is the API version the app speaks.
 */
interface NotificationCenterApi {
    @GET("api/v{version}/notification_center/announcements")
    suspend fun getAnnouncements(
        @Path("version") version: Int,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String?,
        @Query("filter") filter: String?,
    ): Response<AnnouncementsListDTO>

    @GET("api/v{version}/notification_center/messages")
    suspend fun getMessages(
        @Path("version") version: Int,
        @Query("page_size") pageSize: Int?,
        @Query("page_token") pageToken: String?,
        @Query("filter") filter: String?,
    ): Response<MessagesDTO>

    @GET("api/v{version}/notification_center/announcements/{id}")
    suspend fun getAnnouncement(@Path("version") version: Int, @Path("id") id: String): Response<AnnouncementDTO>

    @GET("api/v{version}/notification_center/messages/{chatThreadId}")
    suspend fun getMessage(@Path("version") version: Int, @Path("chatThreadId") chatThreadId: String): Response<MessageDTO>
}
