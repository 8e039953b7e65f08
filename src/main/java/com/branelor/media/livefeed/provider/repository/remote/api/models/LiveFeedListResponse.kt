/*
 * Wraps one page of live feed posts under the live_feeds key together with its meta block; either
 * may be null.
 */
package com.branelor.media.livefeed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
data class LiveFeedListResponse(
    @SerializedName("live_feeds") val liveFeed: List<LiveFeedResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null,
)
