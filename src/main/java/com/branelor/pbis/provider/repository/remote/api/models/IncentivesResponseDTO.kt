/*
 * Holds one page of incentives together with item and page totals and integer tokens for the next
 * and previous pages.
 */
package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every field reads only its snake_case key, and any missing key, such as next_page_token, leaves
 * that field null.
 */
@Keep
data class IncentivesResponseDTO(
    @SerializedName("incentives")
    val incentives: List<IncentiveDTO>? = null,
    @SerializedName("total_items")
    val totalItems: Int? = null,
    @SerializedName("total_pages")
    val totalPages: Int? = null,
    @SerializedName("next_page_token")
    val nextPageToken: Int? = null,
    @SerializedName("previous_page_token")
    val previousPageToken: Int? = null,
)
