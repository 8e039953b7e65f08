/*
 * Wraps the page list under the JSON key pages, and the list is null rather than empty when that
 * key is absent.
 */
package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PagesResponse(
    @field:JsonKey("pages") val pages: List<PageDTO>? = null
)
