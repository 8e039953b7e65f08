/*
 * Carries the translated text read from the JSON "description" key, which is null when the key is
 * absent.
 */
package com.branelor.rooms.classinfo.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TranslatedContentDTO(
    @SerializedName(DESCRIPTION)
    val description: String? = null
) {
    private companion object {
        const val DESCRIPTION = "description"
    }
}
