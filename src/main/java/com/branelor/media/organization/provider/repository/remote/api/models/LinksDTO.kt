package com.branelor.media.organization.provider.repository.remote.api.models

import serialization.Json

data class LinksDTO(

    @Json("forms")
    val forms: String? = null
)
