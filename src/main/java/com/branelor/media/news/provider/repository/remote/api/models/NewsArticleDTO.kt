/*
 * Gson model for one article from the remote news API, each property bound to its JSON key by the
 * aliased SerializedName. All fields are nullable and default to null, so keys absent from the
 * JSON leave them null.
 */
package com.branelor.media.news.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class NewsArticleDTO(
    @b_2("id")
    val id: Long? = null,
    @b_2("title")
    val title: String? = null,
    @b_2("content")
    val content: String? = null,
    @b_2("content_text")
    val contentText: String? = null,
    @b_2("time_ago")
    val timeAgo: String? = null,
    @b_2("author")
    val author: String? = null,
    @b_2("author_avatar")
    val authorAvatar: String? = null,
    @b_2("cover_image")
    val coverImage: String? = null,
    @b_2("link")
    val link: String? = null,
    @b_2("gallery_images")
    val galleryImages: List<String>? = null,
)
