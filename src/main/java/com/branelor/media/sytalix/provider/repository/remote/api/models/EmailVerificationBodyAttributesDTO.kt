/*
 * Gson request attributes that pair an email with a form's unique id, where formId is sent under
 * "form_unique_id".
 */
package com.branelor.media.sytalix.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EmailVerificationBodyAttributesDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("form_unique_id")
    val formId: String
)
