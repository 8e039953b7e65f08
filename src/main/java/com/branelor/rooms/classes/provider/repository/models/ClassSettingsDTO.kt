/*
 * Wraps a class's feature switches under a "settings" key; an absent wrapper yields null.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClassSettingsDTO(
    @SerializedName("settings")
    val settings: SettingsDTO? = null,
)
