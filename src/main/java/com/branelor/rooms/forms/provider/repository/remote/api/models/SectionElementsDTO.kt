/*
 * Wraps the links object attached to a section-elements relationship.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class SectionElementsDTO(
    @field:JsonName("links") val linksDTO: LinksDTO? = null,
)
