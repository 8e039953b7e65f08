/*
 * Holds the owner object nested in an inode, with id and name each null when its key is missing.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

@Keep
data class InodeOwnerDTO(
    @Json("id")
    val id: Long? = null,
    @Json("name")
    val name: String? = null,
)
