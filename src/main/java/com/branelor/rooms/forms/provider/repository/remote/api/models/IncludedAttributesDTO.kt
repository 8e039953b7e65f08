package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class IncludedAttributesDTO(
    @field:JsonName("title") val title: String? = null,
    @field:JsonName("position") val position: Int? = null,
)
