/*
 * Groups a form's id with its element entries and an "included" list; the JSON key "formId" fills
 * the property formID.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FormElementDTO(
    @JsonKey("formId")
        val formID: String? = null,
    @JsonKey("data")
        val data: List<FormDataDTO>? = null,
    @JsonKey("included")
        val included: List<IncludedDTO>? = null
)
