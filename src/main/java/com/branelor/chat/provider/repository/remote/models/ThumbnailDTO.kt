/*
 * Holds a thumbnail's name, size and URL, all as non-null strings.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep

@Keep
data class ThumbnailDTO(
    val name: String = "",
    val size: String = "",
    val url: String = ""
)
