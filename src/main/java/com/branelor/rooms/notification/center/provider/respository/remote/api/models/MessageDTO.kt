/*
 * Describes one chat thread message as Gson reads it, including its participants and an unread
 * count that is kept as a String rather than a number.
 */
package com.branelor.rooms.notification.center.provider.respository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keys match only these exact camelCase names, with no alternates, so a snake_case payload leaves
 * the fields null; defaults on every parameter give the class a no-arg constructor.
 */
@Keep
data class MessageDTO (
    @SerializedName("chatThreadId") val chatThreadId : String? = null,
    @SerializedName("className") val className : String? = null,
    @SerializedName("classId") val classId : String? = null,
    @SerializedName("content") val content : String? = null,
    @SerializedName("author") val author : AuthorDTO? = null,
    @SerializedName("wards") val wards : List<WardDTO>? = null,
    @SerializedName("threadParticipants") val threadParticipants : List<ParticipantDTO>? = null,
    @SerializedName("seen") val seen : Boolean? = null,
    @SerializedName("attachmentCount") val attachmentCount : Int? = null,
    @SerializedName("publishedAt") val publishedAt : String? = null,
    @SerializedName("unreadCount") val unreadCount : String? = null,
)
