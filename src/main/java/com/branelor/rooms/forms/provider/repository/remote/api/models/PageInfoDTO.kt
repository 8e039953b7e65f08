package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class PageInfoDTO(
    @field:JsonName("totalItems") val totalItems: Int? = null,
    @field:JsonName("totalPages") val totalPages: Int? = null,
)
