/*
 * Describes the owner nested under a document record's "owner" key; each field defaults to null
 * when absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class DocumentOwnerDTO(
    @b_2("arn")
    val arn: String? = null,
    @b_2("avatar")
    val avatar: String? = null,
    @b_2("email")
    val email: String? = null,
    @b_2("name")
    val name: String? = null
)
