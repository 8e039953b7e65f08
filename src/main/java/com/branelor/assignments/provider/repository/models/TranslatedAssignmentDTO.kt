package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** An assignment's title and instructions in the user's language, when the server translated them. */
@Keep
data class TranslatedAssignmentDTO(
    @SerializedName("title") val title: String? = null,
    @SerializedName("instructions") val instructions: String? = null
)
