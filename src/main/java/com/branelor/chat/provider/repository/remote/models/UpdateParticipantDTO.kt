/*
 * Gson body carrying a single translateMessages flag for a participant update.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class UpdateParticipantDTO(
    @b_2("translateMessages")
    val translateMessages: Boolean,
)
