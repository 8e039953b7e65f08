/*
 * Builds a subscription message whose type defaults to connection_init, with an optional untyped
 * payload.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionInit(
    @SerializedName("type") val type: String = "connection_init",
    @SerializedName("payload") val payload: Any? = null
)
