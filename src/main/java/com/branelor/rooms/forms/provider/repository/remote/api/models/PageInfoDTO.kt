/*
 * Carries the total item and page counts of a paged listing; either count stays null when absent.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class PageInfoDTO(
    @field:JsonName("totalItems") val totalItems: Int? = null,
    @field:JsonName("totalPages") val totalPages: Int? = null,
)
