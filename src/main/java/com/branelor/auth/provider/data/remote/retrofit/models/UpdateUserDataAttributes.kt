/*
 * Attribute payloads for a user update, where each variant serializes a single key.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
sealed interface UpdateUserDataAttributes {
    @Keep
    data class Locale(
            @SerializedName("locale") val locale: String) : UpdateUserDataAttributes

    @Keep
    data class TimeZone(
            @SerializedName("time-zone") val timeZoneNameId: String) : UpdateUserDataAttributes
}
