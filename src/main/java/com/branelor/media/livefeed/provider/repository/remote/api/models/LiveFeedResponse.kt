/*
 * Describes one live feed post as Gson reads it from JSON: status text, author, avatar, a
 * preformatted time_ago string and its images, all nullable.
 */
package com.branelor.media.livefeed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveFeedResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("author") val author: String? = null,
    @SerializedName("time_ago") val timeAgo: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("live_feed_images") val liveFeedImages: List<LiveFeedImageResponse>? = null
)
