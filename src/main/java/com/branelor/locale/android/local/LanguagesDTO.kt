/*
 * Wraps the JSON "languages" array as a list of language entries.
 */
package com.branelor.locale.android.local

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class LanguagesDTO(
    @b_2("languages")
    val languages: List<LanguageDTO>,
)
