/*
 * Carries the attribute block of a record decoded by Gson under camelCase keys, with nested
 * SettingsDTO and OwnerDTO objects; dates stay unparsed strings, and any key absent from the JSON
 * leaves its property null.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * A null roomClassesIds means the key was missing, which differs from an empty list, so callers
 * must handle both before iterating.
 */
@Keep
data class AttributesDTO(
    @field:JsonName("name") val name: String? = null,
    @field:JsonName("status") val status: String? = null,
    @field:JsonName("url") val url: String? = null,
    @field:JsonName("description") val description: String? = null,
    @field:JsonName("settings") val settings: SettingsDTO? = null,
    @field:JsonName("closeDate") val closeDate: String? = null,
    @field:JsonName("createdAt") val createdAt: String? = null,
    @field:JsonName("publishDate") val publishDate: String? = null,
    @field:JsonName("mimeGroup") val mimeGroup: String? = null,
    @field:JsonName("mimeType") val mimeType: String? = null,
    @field:JsonName("owner") val owner: OwnerDTO? = null,
    @field:JsonName("roomClassesIds") val roomClassesIds: List<String>? = null,
    @field:JsonName("formId") val formId: String? = null,

    )
