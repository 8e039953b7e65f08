/*
 * Badge counts as nullable Ints that default to 0, unlike the non-null Ints in BadgeDTO; an
 * explicit JSON null still gives null.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
internal data class SubscriptionBadges(
    @b_2("stream")
    val stream: Int? = 0,

    @b_2("classwork")
    val classwork: Int? = 0,

    @b_2("messages")
    val messages: Int? = 0
)
