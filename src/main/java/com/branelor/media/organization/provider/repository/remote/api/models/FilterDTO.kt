/*
 * Gson-mapped filter with id, display name and position; missing keys leave these nullable fields
 * null.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as Json

data class FilterDTO(

    @Json("id")
    val id: Long? = null,

    @Json("name")
    val name: String? = null,

    @Json("position")
    val position: Int? = null,

)
