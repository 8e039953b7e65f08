/*
 * Gson-mapped links block holding only the forms link string, null if absent.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as Json

data class LinksDTO(

    @Json("forms")
    val forms: String? = null
)
