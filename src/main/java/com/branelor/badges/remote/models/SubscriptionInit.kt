/*
 * Opening message whose type defaults to connection_init; its payload, a bare Any, is written by
 * Gson as an empty object.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
internal data class SubscriptionInit(
    @b_2("type")
    val type: String = "connection_init",

    @b_2("payload")
    val payload: Any = Any()
)
