/*
 * Gson-mapped brand payload in which every field is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null.
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BrandResponseDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo_with_name")
    val logoWithName: Boolean? = null,
    @SerializedName("link_color")
    val linkColor: String? = null,
    @SerializedName("primary_color")
    val primaryColor: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
)
