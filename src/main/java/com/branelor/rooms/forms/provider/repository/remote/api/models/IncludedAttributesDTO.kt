/*
 * Carries an included item's title and position; any key missing from the JSON leaves its field
 * null.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class IncludedAttributesDTO(
    @field:JsonName("title") val title: String? = null,
    @field:JsonName("position") val position: Int? = null,
)
