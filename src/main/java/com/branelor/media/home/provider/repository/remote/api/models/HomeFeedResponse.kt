/*
 * Gson model for the home feed, holding events, combined feed entries and menus.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Property valsaLin is filled from the combined_feed key.
 */
@Keep
data class HomeFeedResponse(
    @b_2("events") val events: List<EventResponse>? = null,
    @b_2("combined_feed") val valsaLin: List<ValsaLinResponse>? = null,
    @b_2("menus") val menus: List<MenuResponse>? = null
)
