/*
 * Wraps the form object read from the JSON key "form", which is null when absent.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class FormsRequestResponse(
    @b_2("form")
    val form: FormResponse? = null,
)
