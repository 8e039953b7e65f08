/*
 * Models one page of stream items read by Gson, with tokens for the neighbouring pages and page
 * metadata; any field may be null.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.branelor.api.models.RoomsMetaResponse

import com.google.gson.annotations.SerializedName

/**
 * meta is filled from either the pageInfo or the page_info key; if both keys appear, the one read
 * later in the JSON wins.
 */
@Keep
data class StreamListDTO(
    @field:SerializedName("streamObjects") val streamList: List<StreamDTO>? = null,
    @field:SerializedName("nextPageToken") val nextPageToken: String? = null,
    @field:SerializedName("previousPageToken") val previousPageToken: String? = null,
    @field:SerializedName(value = "pageInfo", alternate = ["page_info"]) val meta: RoomsMetaResponse? = null
)
