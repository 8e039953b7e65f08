/*
 * Holds one event as Gson reads it from JSON, each field mapped by its serialized key; every field
 * is nullable and defaults to null, so missing keys stay null. Times and coordinates remain raw
 * strings.
 */
package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventDTO(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("venue")
    val venue: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("all_day")
    val allDay: Boolean? = null,

    @SerializedName("start_at")
    val startAt: String? = null,

    @SerializedName("end_at")
    val endAt: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null
)
