/*
 * Holds one image of a live feed item as read from JSON by Gson. Every field is nullable and
 * defaults to null, so keys absent from the JSON come through as null.
 */
package com.branelor.media.combined.feed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class LiveFeedImageResponseDTO(
    @JsonName("id")
    val id: Long? = null,
    @JsonName("url")
    val url: String? = null,
    @JsonName("alt_text")
    val altText: String? = null,
    @JsonName("height")
    val height: Int? = null,
    @JsonName("width")
    val width: Int? = null
)
