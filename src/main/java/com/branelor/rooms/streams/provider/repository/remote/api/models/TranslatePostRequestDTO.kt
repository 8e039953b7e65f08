/*
 * Request body naming a stream and the language to translate it into. b_2 maps both fields to
 * snake_case JSON keys.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TranslatePostRequestDTO(
    @b_2("stream_id") val streamId: String,
    @b_2("language_to_translate") val language: String
)
