/*
 * Carries page totals read from JSON, kept as strings rather than numbers.
 */
package com.branelor.rooms.notification.center.provider.respository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each total reads from a camelCase or snake_case key; if both appear, Gson keeps whichever it
 * reads last.
 */
@Keep
data class PageInfoDTO(
    @SerializedName(
        value = "totalItems",
        alternate = ["total_items"],
    )
    val totalItems: String? = null,
    @SerializedName(
        value = "totalPages",
        alternate = ["total_pages"],
    )
    val totalPages: String? = null,
)
