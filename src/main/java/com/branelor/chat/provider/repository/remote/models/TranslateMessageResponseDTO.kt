/*
 * Gson response body pairing a message id with its returned content text.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TranslateMessageResponseDTO(
    @b_2("message_id")
    val messageId: String,
    @b_2("content")
    val content: String,
)
