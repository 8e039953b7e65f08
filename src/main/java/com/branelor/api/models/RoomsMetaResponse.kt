package com.branelor.api.models

import androidx.annotation.Keep

import mj.b_2

@Keep
data class RoomsMetaResponse(
    @b_2(value = "total_items", alternate = ["totalItems"]) val totalItems: String? = null,
    @b_2(value = "total_pages", alternate = ["totalPages"]) val totalPages: String? = null,
)
