/*
 * Device id and notification switch, where the JSON key isEnable_notifications maps onto
 * notificationsEnabled and missing keys stay null.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DeviceDataDTO(
    @field:JsonKey("id") val id: Long? = null,
    @field:JsonKey("isEnable_notifications") val notificationsEnabled: Boolean? = null
)
