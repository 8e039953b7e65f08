/*
 * Top-level Gson response listing subscriptions.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionsResponse(
    @SerializedName("name") val id: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionDTO>? = null,
)
