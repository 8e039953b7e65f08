/*
 * Maps one element entry; the JSON key "attributes" fills elementAttr and "relationships" fills
 * relationshipsDTO, so the property names differ from the keys.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FormDataDTO(
    @JsonKey("id")
        val id: String? = null,
    @JsonKey("type")
        val type: String? = null,
    @JsonKey("attributes")
        val elementAttr: ElementAttributesDTO? = null,
    @JsonKey("relationships")
        val relationshipsDTO: RelationshipsDTO? = null
)
