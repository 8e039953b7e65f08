/*
 * Gson model holding an id, a numeric chan and a body; chan defaults to 0.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class MonitorIDsDTO(
    @b_2("id")
    val id: String? = null,

    @b_2("chan")
    val chan: Int? = 0,

    @b_2("body")
    val body: String? = null
)
