package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The days (yyyy-MM-dd) that have events, as the events API lists them for some months. */
@Keep
data class EventDatesResponse(
    @SerializedName("dates")
    val dates: List<String>? = null
)
