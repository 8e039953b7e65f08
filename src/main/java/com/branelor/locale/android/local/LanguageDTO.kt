/*
 * Holds one language entry read by Gson from JSON: its name and its code.
 */
package com.branelor.locale.android.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LanguageDTO(
    @b_2("language")
    val language: String,
    @b_2("code")
    val code: String
)
