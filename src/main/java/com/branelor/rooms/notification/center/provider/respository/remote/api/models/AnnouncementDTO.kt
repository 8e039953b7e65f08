/*
 * Describes one announcement as Gson reads it from JSON, with every field nullable and null by
 * default, so a missing key leaves that property null.
 */
package com.branelor.rooms.notification.center.provider.respository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Alternate names are accepted only when reading; written JSON uses the first name, so the id is
 * written as streamId and most other fields in snake_case.
 */
@Keep
data class AnnouncementDTO (
    @SerializedName(value = "streamId", alternate = ["resourceId"]) val id : String? = null,
    @SerializedName(value = "class_id", alternate = ["classId"]) val classId : String? = null,
    @SerializedName(value = "class_name", alternate = ["className"]) val className : String? = null,
    @SerializedName("content") val content : String? = null,
    @SerializedName("author") val author : AuthorDTO? = null,
    @SerializedName("wards") val wards : List<WardDTO>? = null,
    @SerializedName("seen") val seen : Boolean? = null,
    @SerializedName(value = "attachment_count", alternate = ["attachmentCount"]) val attachmentCount : Int? = null,
    @SerializedName(value = "published_at", alternate = ["publishedAt"]) val publishedAt : String? = null,
)
