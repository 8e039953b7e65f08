package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import mj.b_2

@Keep
data class UpdateParticipantDTO(
    @b_2("translateMessages")
    val translateMessages: Boolean,
)
