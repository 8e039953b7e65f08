package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.SerializedName

@Keep
data class TranslatedContentDTO(
    @SerializedName(DESCRIPTION)
    val description: String? = null
) {
    private companion object {
        const val DESCRIPTION = "description"
    }
}
