/*
 * Gson model of room paging totals that accepts snake_case or camelCase keys and keeps the counts
 * as strings.
 */
package com.branelor.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RoomsMetaResponse(
    @b_2(value = "total_items", alternate = ["totalItems"]) val totalItems: String? = null,
    @b_2(value = "total_pages", alternate = ["totalPages"]) val totalPages: String? = null,
)
