/*
 * Holds one page of announcements read from the activities key, together with the token and page
 * info returned with it.
 */
package com.branelor.rooms.notification.center.provider.respository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnnouncementsListDTO (
    @SerializedName("activities") val announcements : List<AnnouncementDTO>? = null,
    @SerializedName(value = "next_page_token", alternate = ["nextPageToken"]) val nextPageToken : String? = null,
    @SerializedName(value = "page_info", alternate = ["pageInfo"]) val pageInfo : PageInfoDTO? = null,
)
