/*
 * Gson model for home metadata; logoUrl stays null when logo_url is missing.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class HomeMetaResponse(
    @b_2("logo_url") val logoUrl: String? = null
)
