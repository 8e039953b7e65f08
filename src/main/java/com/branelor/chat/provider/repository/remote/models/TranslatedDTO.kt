/*
 * Gson model of content text and its language; both fields default to null.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TranslatedDTO(
    @b_2("content")
    val content: String? = null,
    @b_2("language")
    val language: String? = null
)
