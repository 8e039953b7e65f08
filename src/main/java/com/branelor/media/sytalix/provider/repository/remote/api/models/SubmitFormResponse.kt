/*
 * Form submission result holding an id and a type, each null when its key is missing.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * ignoreUnknown only affects Jackson; under Gson, extra keys are already ignored by default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class SubmitFormResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null
)
