/*
 * Gson model of one on or off setting for a service and channel pair, all three fields non-null.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NotificationPreferenceDTO(
    @SerializedName("service")
    val service: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("enabled")
    val enabled: Boolean
)
