/*
 * Response to device registration, holding a success flag and the device record, each null when
 * missing from the JSON.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CreateDeviceResponse(
    @field:JsonKey("success") val isSuccess: Boolean? = null,
    @field:JsonKey("data") val data: DeviceDataDTO? = null,
)
