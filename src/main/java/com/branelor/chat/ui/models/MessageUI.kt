/*
 * Holds one chat message as a Parcelable UI model, with getBody choosing the text to show and
 * isVisible turning the visibility string into a show-or-hide decision.
 */
package com.branelor.chat.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.dto.MessageType
import chatvisibility.MessageVisibility
import com.branelor.attachments.ui.models.AttachmentUI
import extensions.isNotNullOrBlank
import kotlinx.parcelize.Parcelize

/**
 * All constructor properties, including the var ones, take part in equals and in the parcel, so
 * setting a translation or flag after creation changes equality.
 */
@Keep
@Parcelize
data class MessageUI(
    val deliveryId: String = "",
    val id: String = "",
    val content: String = "",
    var contentTranslation: String = "",
    val chatThreadId: String = "",
    val status: Int = 3,
    val createdAt: String = "",
    val createdBy: RecipientUI = RecipientUI(),
    val associationUI: AssociationUI? = null,
    val messageAttachments: List<AttachmentUI> = emptyList(),
    val showError: Boolean = false,
    var isFlagged: Boolean = false,
    var isTranslated: Boolean = false,
    var flagDetails: FlagDetailsUI = FlagDetailsUI(),
    val wards: String = "",
    val messageType: MessageType = MessageType.MESSAGE_TYPE_DEFAULT,
    val markAsRead: Boolean = false,
    val visibility: String = "",
    val translationLanguage: String = "",
) : Parcelable {

    /**
     * Returns the untrimmed translation only when isTranslated is set and the translation is not
     * blank. For example, isTranslated true with a translation of "  " yields content.trim().
     */
    fun getBody() =
        (if (isTranslated && contentTranslation.isNotNullOrBlank())
            contentTranslation
        else null) ?: content.trim()

    // Unknown visibility values fall back to VISIBILITY_SHOW
    val isVisible: Boolean
        get() = (MessageVisibility.entries.firstOrNull { it.name == visibility }
            ?: MessageVisibility.VISIBILITY_SHOW) == MessageVisibility.VISIBILITY_SHOW
}
