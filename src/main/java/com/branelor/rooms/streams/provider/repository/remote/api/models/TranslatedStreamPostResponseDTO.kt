/*
 * Response carrying a stream's id along with its translated title and content. Unlike the request,
 * its JSON keys are camelCase.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TranslatedStreamPostResponseDTO(
    @b_2("streamId") val streamId: String,
    @b_2("title") val title: String,
    @b_2("content") val content: String
)
