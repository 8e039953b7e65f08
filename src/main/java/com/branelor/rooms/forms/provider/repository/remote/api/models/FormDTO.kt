/*
 * Describes one form: its id, response status, nested attributes and seenAt, which is kept as a
 * raw string rather than a parsed time.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FormDTO(
    @JsonKey("id")
        val id: String? = null,
    @JsonKey("responseStatus")
        val responseStatus: String? = null,
    @JsonKey("attributes")
        val attributes: AttributesDTO? = null,
    @JsonKey("seenAt")
        val seenAt: String? = null
)
