/*
 * Gson model of a command whose type defaults to "stop", so callers pass only the id.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class MercurySubscriptionDisconnectCommand(
    @b_2("type")
    val type: String = "stop",

    @b_2("id")
    val id: String
)
