/*
 * Request body that pairs a form id, sent as "form_id", with the answers list; both values must be
 * given.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class FormSubmitAnswersDTO(
    @JsonKey("form_id")
        val formId: String,
    @JsonKey("answers")
        val answersDTO: List<AnswersDTO>
)
