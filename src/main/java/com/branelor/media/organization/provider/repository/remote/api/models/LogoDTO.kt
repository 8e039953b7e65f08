package com.branelor.media.organization.provider.repository.remote.api.models

import serialization.Json

data class LogoDTO(

    @Json("url")
    val url: String? = null

)
