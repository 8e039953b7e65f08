/*
 * Top-level Gson model nesting the home feed and its metadata; either part stays null when absent.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class HomeSectionResponse(
    @b_2("home") val home: HomeFeedResponse? = null,
    @b_2("meta") val meta: HomeMetaResponse? = null
)
