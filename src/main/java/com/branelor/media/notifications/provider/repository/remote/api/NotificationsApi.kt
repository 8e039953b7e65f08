package com.branelor.media.notifications.provider.repository.remote.api

import com.branelor.media.notifications.provider.repository.remote.api.models.NotificationListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The notifications a school section sent (the media app's notifications screen), a page at a time. */
interface NotificationsApi {
    @GET("v1/s/{section_id}/notifications.json")
    suspend fun getNotifications(
        @Path("section_id") sectionId: Long,
        @Query("page_no") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("locale") locale: String?,
    ): Response<NotificationListResponse>
}
