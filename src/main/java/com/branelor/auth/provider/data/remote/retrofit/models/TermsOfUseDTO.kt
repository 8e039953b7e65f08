/*
 * Gson model holding terms-of-use text read from the JSON key "html".
 */
package com.branelor.auth.provider.data.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TermsOfUseDTO(
    @SerializedName("html")
    val content: String? = null
)
