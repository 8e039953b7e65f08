/*
 * Holds one item of a form field, the id and name Gson reads.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class FormItemResponse(
    @b_2("id")
    val id: Long? = null,
    @b_2("name")
    val name: String? = null
)
