/*
 * Gson model of one subscription, with every field nullable so callers must handle missing values.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("mobile_enabled") val mobileEnabled: Boolean? = null,
    @SerializedName("settings") val settings: List<SubscriptionFlagDTO>? = null,
)
