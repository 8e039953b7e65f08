/*
 * Gson model of pagination link URLs; any key missing from the JSON leaves its field null.
 */
package com.branelor.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LinksResponse(
    @b_2("first") val first: String? = null,
    @b_2("last") val last: String? = null,
    @b_2("next") val next: String? = null,
    @b_2("previous") val previous: String? = null,
)
