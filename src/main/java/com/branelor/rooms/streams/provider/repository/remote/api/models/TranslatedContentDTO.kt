/*
 * Holds translated title, name, body and instructions text. Each field is nullable with a null
 * default, so a response may carry any subset of them.
 */
package com.branelor.rooms.streams.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class TranslatedContentDTO(
    @b_2("title") val title: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("body") val body: String? = null,
    @b_2("instructions") val instructions: String? = null
)
