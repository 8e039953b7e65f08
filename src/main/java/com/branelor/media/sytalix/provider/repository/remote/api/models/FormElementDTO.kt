/*
 * Maps one JSON:API resource of type "element" through the jasminb converter and Jackson. The
 * resource id fills id, attributes fill the scalar fields, and the element_choices relationship
 * fills elementChoices.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type(value = "element")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class FormElementDTO(
    @field:Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("position")
    val position: Int? = null,
    @JsonProperty("config")
    val config: Config? = null,
    @JsonProperty("element_type")
    val elementType: String? = null,
    @JsonProperty("section_id")
    val sectionId: Int? = null,
    @field:Relationship("element_choices")
    @JsonProperty("element_choices")
    val elementChoices: List<ElementChoiceDTO>? = null
)
