/*
 * Groups an item's links to its element choices, its parent form and its section elements.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON keys, not the DTO-suffixed property names, decide which fields Gson fills.
 */
@Keep
data class RelationshipsDTO(
    @field:JsonName("elementChoices") val elementChoicesDTO: ElementChoicesDTO? = null,
    @field:JsonName("form") val form: ElementDataDTO? = null,
    @field:JsonName("sectionElements") val sectionElementsDTO: SectionElementsDTO? = null,
)
