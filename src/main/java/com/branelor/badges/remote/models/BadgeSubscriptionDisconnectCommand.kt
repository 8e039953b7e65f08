/*
 * Gson writes this as a type and id pair; type defaults to "stop", so callers supply only the id.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
internal data class BadgeSubscriptionDisconnectCommand(
    @b_2("type")
    val type: String = "stop",

    @b_2("id")
    val id: String
)
