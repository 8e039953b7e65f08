/*
 * Holds one page of a forms listing parsed from JSON: the forms, paging totals, and tokens that
 * point to the neighbouring pages.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class FormsListDTO(
    @field:JsonName("forms") val forms: List<FormDTO>? = null,
    @field:JsonName("nextPageToken") val nextPageToken: String? = null,
    @field:JsonName("pageInfo") val pageInfo: PageInfoDTO? = null,
    @field:JsonName("previousPageToken") val previousPageToken: String? = null,
)
