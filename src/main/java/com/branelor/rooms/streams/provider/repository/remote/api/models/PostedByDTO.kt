/*
 * Gson model for the author of a stream item: name, staff id and avatar link.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent keys stay null; only avatarUrl also accepts
 * "avatar_url".
 */
@Keep
data class PostedByDTO(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("staffId")
    val staffId: String? = null,
    @SerializedName(value = "avatarUrl", alternate = ["avatar_url"])
    val avatarUrl: String? = null)
