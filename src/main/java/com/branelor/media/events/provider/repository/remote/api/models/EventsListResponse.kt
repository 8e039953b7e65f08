/*
 * Wraps a list of events with a MetaResponse; either defaults to null when its JSON key is absent,
 * so callers must handle a missing list.
 */
package com.branelor.media.events.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

@Keep
data class EventsListResponse(
    @SerializedName("events")
    val events: List<EventDTO>? = null,
    @SerializedName("meta")
    val meta: MetaResponse? = null,
)
