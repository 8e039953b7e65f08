package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep

import json.JsonKey

@Keep
data class ElementDataDTO(
    @JsonKey("id")
        val id: String? = null,

    @JsonKey("type")
        val type: String? = null
)
