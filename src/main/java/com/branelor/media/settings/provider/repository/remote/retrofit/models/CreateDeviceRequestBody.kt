/*
 * Request body that registers a device's push token and uuid, and Gson writes the private fields
 * too, with platform sent as Android unless another value is passed.
 */
package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CreateDeviceRequestBody(
    @field:JsonKey("token") private val fcmToken: String,
    @field:JsonKey("uuid") private val uuid: String,
    @field:JsonKey("platform") private val platform: String = "Android"
)
