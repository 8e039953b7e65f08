/*
 * Maps a section record from the remote API's JSON with Gson. Every field is nullable, so a key
 * missing from the response leaves that field null.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as JsonKey

data class SectionDTO(
    @field:JsonKey("id") val id: Long? = null,
    @field:JsonKey("name") val name: String? = null,
    @field:JsonKey("icon") val icon: String? = null,
    @field:JsonKey("name_underscore") val nameUnderscore: String? = null,
    @field:JsonKey("links") val links: LinksDTO? = null,
    @field:JsonKey("first_filter") val firstFilter: Any? = null,
    @field:JsonKey("section_filters") val filters: List<FilterDTO>? = null,
    @field:JsonKey("features") val features: List<String>? = null,
    @field:JsonKey("position") val position: Int? = null
)
