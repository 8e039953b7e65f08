/*
 * Holds the related link string read from a JSON links object, or null when it is absent.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class LinksDTO(
    @field:JsonName("related") val related: String? = null,
)
