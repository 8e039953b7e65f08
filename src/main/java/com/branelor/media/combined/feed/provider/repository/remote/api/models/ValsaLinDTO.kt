/*
 * Holds one combined-feed entry as Gson builds it from JSON. Every property is nullable and
 * defaults to null, so a key missing from the payload leaves null and does not fail parsing. Each
 * wire key is bound by its @SerializedName, which lets Kotlin property names differ from the JSON
 * keys.
 */
package com.branelor.media.combined.feed.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValsaLinDTO(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("jid")
    val jid: Any? = null,
    @SerializedName("author_id")
    val authorId: Long? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("content_text")
    val contentText: String? = null,
    @SerializedName("published_on")
    val publishedOn: String? = null,
    @SerializedName("publish_date")
    val publishDate: String? = null,
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("month")
    val month: String? = null,
    @SerializedName("year")
    val year: String? = null,
    @SerializedName("time_ago")
    val timeAgo: String? = null,
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("filter_name")
    val filterName: List<String>? = null,
    @SerializedName("filter_color")
    val filterColor: List<Any>? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName(value = "author_avatar", alternate = ["avatar"])
    val authorAvatar: String? = null,
    @SerializedName("cover_image")
    val coverImage: String? = null,
    @SerializedName("approved")
    val approved: Boolean? = null,
    @SerializedName("to_facebook")
    val toFacebook: Boolean? = null,
    @SerializedName("to_twitter")
    val toTwitter: Boolean? = null,
    @SerializedName("snippet")
    val snippet: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("live_feed_images")
    val liveFeedImages: List<LiveFeedImageResponseDTO>? = null,
    @SerializedName("gallery_images")
    val galleryImages: List<String>? = null
)
