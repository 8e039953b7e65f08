/*
 * Holds one colour code and its selected flag, both null when the key is absent.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClassInfoColorCode(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("selected")
    val selected: Boolean? = null
)
