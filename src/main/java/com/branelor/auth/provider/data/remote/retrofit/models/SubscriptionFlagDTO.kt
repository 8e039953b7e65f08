/*
 * Gson model of one named on/off flag inside a subscription's settings list, with both fields
 * nullable.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionFlagDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean? = null
)
