package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class SectionElementsDTO(
    @field:JsonName("links") val linksDTO: LinksDTO? = null,
)
