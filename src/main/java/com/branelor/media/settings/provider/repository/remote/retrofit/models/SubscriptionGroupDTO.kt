/*
 * Names the group for a subscription request, and name is required because it has no default.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SubscriptionGroupDTO(
    @field:JsonKey("name") val name: String
)
