/*
 * Describes one file attached to a message; all fields default to empty strings or false.
 */
package com.branelor.chat.provider.domain.models

import androidx.annotation.Keep

@Keep
data class MessageAttachment(
    val id: String = "",
    val altText: String = "",
    val fileName: String = "",
    val mimeType: String = "",
    val url: String = "",
    val isFlagged: Boolean = false,
    val thumbnail: String = "",
)
