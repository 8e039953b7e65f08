/*
 * Gson fills these properties from JSON keys through SerializedName, imported here as JsonKey;
 * every property is nullable and defaults to null, so any key missing from the payload stays null.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class ElementAttributesDTO(
    @JsonKey("title")
        val title: String? = null,
    @JsonKey("position")
        val position: Long? = null,
    @JsonKey("config")
        val config: ConfigDTO? = null,
    @JsonKey("titleEditedWithAnswers")
        val titleEditedWithAnswers: Boolean? = null,
    @JsonKey("elementType")
        val elementType: String? = null

)
