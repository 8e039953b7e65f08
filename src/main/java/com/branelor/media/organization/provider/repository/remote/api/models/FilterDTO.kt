package com.branelor.media.organization.provider.repository.remote.api.models

import serialization.Json

data class FilterDTO(

    @Json("id")
    val id: Long? = null,

    @Json("name")
    val name: String? = null,

    @Json("position")
    val position: Int? = null,

)
