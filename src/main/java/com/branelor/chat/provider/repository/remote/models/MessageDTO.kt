/*
 * Gson model of a chat message in which every field is nullable and has a default. Several keys
 * accept both snake_case and camelCase spellings through alternate names.
 */
package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor and Gson keeps the
 * defaults for absent keys. A missing "flagged" gives isFlagged false, but an explicit JSON null
 * still gives null.
 */
@Keep
data class MessageDTO(
    @b_2("deliveryId")
    val deliveryId: String? = null,

    @b_2("id")
    val id: String? = null,

    @b_2("association")
    val association: AssociationDTO? = null,

    @b_2("attachments")
    val attachments: List<AttachmentDTO>? = null,

    @b_2(value = "chat_thread_id", alternate = ["chatThreadId"])
    val chatThreadId: String? = null,

    @b_2(value = "content")
    val content: String? = null,

    @b_2(value = "created_at", alternate = ["createdAt"])
    val createdAt: String? = null,

    @b_2(value = "created_by", alternate = ["createdBy"])
    val createdBy: ParticipantDTO? = null,

    @b_2(value = "flagged")
    val isFlagged: Boolean? = false,

    @b_2(value = "flag_details", alternate = ["flagDetails"])
    val flagDetails: FlagDetailsDTO? = null,

    @b_2(value = "messageType")
    val messageType: String? = null,

    @b_2(value = "visibility")
    val visibility: String? = null,

    @b_2(value = "translated")
    val translated: TranslatedDTO? = null,

    @b_2(value = "originalLanguage")
    val originalLanguage: String? = null
)
