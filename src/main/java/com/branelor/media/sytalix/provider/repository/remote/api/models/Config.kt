/*
 * Jackson-bound settings for a form element, with all fields optional and null by default. Because
 * ignoreUnknown is set, JSON keys not declared here are skipped instead of failing
 * deserialization.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import androidx.annotation.Keep

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Config(
    @JsonProperty("dropdown")
    val isDropdown: Boolean? = null,
    @JsonProperty("description")
    val description: String? = null,
    @JsonProperty("required_answer")
    val requiredAnswer: Boolean? = null,
    @JsonProperty("character_no_limit")
    val charactersLimit: Int? = null,
    @JsonProperty("date_time_type")
    val dateTimeType: String? = null,
    @JsonProperty("left_label")
    val leftLabel: String? = null,
    @JsonProperty("right_label")
    val rightLabel: String? = null,
    @JsonProperty("upper_bound")
    val upperBound: Int? = null,
)
