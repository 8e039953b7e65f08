/*
 * Gson model for one stream item, with its author nested as PostedByDTO and its translation as
 * TranslatedContentDTO.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement as m_2

/**
 * message is kept as an unparsed JSON tree, so any JSON shape is accepted and must be read later;
 * the "translated" key fills translatedContentDTO, and a nullable seenByCurrentUser keeps a
 * missing key apart from false.
 */
@Keep
data class StreamDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("streamType")
    val streamType: String? = null,
    @SerializedName("message")
    val message: m_2? = null,
    @SerializedName("streamObjectId")
    val streamObjectId: String? = null,
    @SerializedName("classId")
    val classId: String? = null,
    @SerializedName("districtId")
    val districtId: String? = null,
    @SerializedName("postedBy")
    val postedBy: PostedByDTO? = null,
    @SerializedName("termId")
    val termId: String? = null,
    @SerializedName("translated")
    val translatedContentDTO: TranslatedContentDTO? = null,
    @SerializedName("seenByCurrentUser")
    val seenByCurrentUser: Boolean? = null
)
