/*
 * Gson model for one page from the remote pages API, where absent name or content keys stay null.
 */
package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PageDTO(
    @field:JsonKey("name") val name: String? = null,
    @field:JsonKey("content") val content: String? = null
)
