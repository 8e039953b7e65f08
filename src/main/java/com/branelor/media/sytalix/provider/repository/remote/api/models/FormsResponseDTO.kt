/*
 * Maps a JSON:API resource of type "form" from the resource id, its attributes and a single icon
 * relationship. The icon arrives as an IconDTO rather than a plain id. Dates such as close_date
 * and created_at are kept as unparsed strings.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * As with the other JSON:API models, unknown keys are skipped. All-null defaults mean a form
 * missing any attribute or its icon still deserializes, so callers must null-check every field,
 * including settings and icon.
 */
@Type(value = "form")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class FormsResponseDTO(
    @field:Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("status")
    val status: String? = null,
    @JsonProperty("secondary_organization_id")
    val secondaryOrganizationId: String? = null,
    @JsonProperty("close_date")
    val closeDate: String? = null,
    @JsonProperty("url")
    val url: String? = null,
    @JsonProperty("created_at")
    val createdAt: String? = null,
    @JsonProperty("unique_id")
    val uniqueId: String? = null,
    @JsonProperty("settings")
    val settings: Settings? = null,
    @JsonProperty("brand_id")
    val brandId: String? = null,
    @JsonProperty("description")
    val description: String? = null,
    @field:Relationship("icon")
    @JsonProperty("icon")
    val icon: IconDTO? = null
)
