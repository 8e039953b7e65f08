/*
 * Holds one id and type pair; both default to null, so an entry missing either key still parses.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ElementDataDTO(
    @JsonKey("id")
        val id: String? = null,

    @JsonKey("type")
        val type: String? = null
)
