/*
 * Wraps a list of element data entries under the "data" key, with an optional "links" object next
 * to it.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ElementChoicesDTO(
    @JsonKey("data")
        val data: List<ElementDataDTO>,
    @JsonKey("links")
        val links: LinksDTO? = null
)
