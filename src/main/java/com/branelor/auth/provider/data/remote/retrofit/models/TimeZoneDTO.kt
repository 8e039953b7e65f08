/*
 * Gson model of a time zone entry.
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeZoneDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("utc_offset") val utcOffset: Int? = null,
    @SerializedName("canonical_name") val canonicalName: Boolean? = null,
)
