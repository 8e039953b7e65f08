/*
 * Holds one thumbnail's size, name and url from JSON. Each field is nullable and defaults to null,
 * so a missing key leaves it null.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class Thumbnail(
    @b_2("size") val size: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("url") val url: String? = null
)
