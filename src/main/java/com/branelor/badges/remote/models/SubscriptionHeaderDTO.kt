/*
 * Gson writes this under the JSON keys host and Authorization, so the Kotlin field header maps to
 * host.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
internal data class SubscriptionHeaderDTO(
    @b_2("host")
    val header: String = "subscriptions-api.example",

    @b_2("Authorization")
    val authToken: String = ""
)
