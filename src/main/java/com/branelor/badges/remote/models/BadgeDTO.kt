/*
 * Three non-null badge counts that Gson reads from the classwork, stream and messages keys.
 */
package com.branelor.badges.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class BadgeDTO(
    @b_2("classwork")
    val classwork: Int,

    @b_2("stream")
    val stream: Int,

    @b_2("messages")
    val messages: Int
)
