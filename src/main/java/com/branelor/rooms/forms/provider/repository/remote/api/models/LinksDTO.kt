package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class LinksDTO(
    @field:JsonName("related") val related: String? = null,
)
