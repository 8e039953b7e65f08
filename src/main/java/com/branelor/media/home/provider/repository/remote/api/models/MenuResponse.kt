/*
 * Gson model for one menu's breakfast, lunch and dinner text, each null if missing.
 */
package com.branelor.media.home.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class MenuResponse(
    @b_2("breakfast") val breakfast: String? = null,
    @b_2("lunch") val lunch: String? = null,
    @b_2("dinner") val dinner: String? = null
)
