/*
 * Holds one answer decoded by Gson from snake_case JSON keys; every value, including ranking and
 * the accepted time, stays a raw nullable string.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Keep stops the shrinker from removing or renaming the fields Gson fills by reflection.
 */
@Keep
data class AnswersDTO(
    @field:JsonName("element_id") val elementId: String? = null,
    @field:JsonName("answer_text") val answerText: String? = null,
    @field:JsonName("element_choice_id") val elementChoiceId: String? = null,
    @field:JsonName("ranking") val ranking: String? = null,
    @field:JsonName("accepted_at") val acceptedAt: String? = null
)
