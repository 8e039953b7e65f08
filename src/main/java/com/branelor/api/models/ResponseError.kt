/*
 * Gson model of an error body with an error name, numeric code and message.
 */
package com.branelor.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class ResponseError(
    @b_2("error") val error: String,
    @b_2("code") val code: Int,
    @b_2("message") val message: String,
)
