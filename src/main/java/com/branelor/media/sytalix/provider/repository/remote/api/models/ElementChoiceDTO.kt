/*
 * JSON:API resource of type "element_choice" holding a choice's id and title. @field:Id places the
 * Id annotation on the backing field, which marks id as the resource identifier.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import androidx.annotation.Keep
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@Type(value = "element_choice")
data class ElementChoiceDTO(
    @field:Id
    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("title")
    val title: String? = null,
)
