/*
 * Gson model for one notification service entry: a service name, a channel and a nullable enabled
 * flag, with keys matching the property names.
 */
package com.branelor.rooms.info.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class NotificationServiceDTO(

    @JsonKey("service")
    val service: String?,
    @JsonKey("channel")
    val channel: String?,
    @JsonKey("enabled")
    val enabled: Boolean?

)
