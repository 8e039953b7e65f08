/*
 * Holds a name and a path string from the API; either may be null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DocumentPathDTO(
    @b_2("name")
    val name: String? = null,
    @b_2("path")
    val path: String? = null
)
