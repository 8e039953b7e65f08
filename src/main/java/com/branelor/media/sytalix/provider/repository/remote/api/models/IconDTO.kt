/*
 * Holds the "icon" resource that a form's icon relationship points to. It carries black and white
 * variants, each as an image URL and as an SVG string.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type(value = "icon")
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class IconDTO(
    @field:Id
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("black_image_url")
    val blackImageUrl: String? = null,
    @JsonProperty("black_svg")
    val blackSVG: String? = null,
    @JsonProperty("white_image_url")
    val whiteImageUrl: String? = null,
    @JsonProperty("white_svg")
    val whiteSVG: String? = null
)
