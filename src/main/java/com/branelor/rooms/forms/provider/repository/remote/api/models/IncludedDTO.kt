/*
 * Describes one included item by its id and type, with its title and position nested in the
 * attributes object.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class IncludedDTO(
    @field:JsonName("id") val id: String? = null,
    @field:JsonName("type") val type: String? = null,
    @field:JsonName("attributes") val attributes: IncludedAttributesDTO? = null,
)
