/*
 * Holds per-element configuration read by Gson, mixing text labels with flags and numeric limits;
 * every property is nullable, so an absent key yields null.
 */
package com.branelor.rooms.forms.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The Boolean and Int values are boxed, so a missing requiredAnswer or dropdown reads as null, not
 * false, and a missing limit reads as null, not zero.
 */
@Keep
data class ConfigDTO(
    @field:JsonName("description") val description: String? = null,
    @field:JsonName("requiredAnswer") val requiredAnswer: Boolean? = null,
    @field:JsonName("characterNoLimit") val characterNoLimit: Int? = null,
    @field:JsonName("dropdown") val dropdown: Boolean? = null,
    @field:JsonName("leftLabel") val leftLabel: String? = null,
    @field:JsonName("rightLabel") val rightLabel: String? = null,
    @field:JsonName("questionQuantity") val questionQuantity: Int? = null,
    @field:JsonName("dateTimeType") val dateTimeType: String? = null,
    @field:JsonName("upperBound") val upperBound: Int? = null,
)
