package com.branelor.notification.center.ui.models

import androidx.annotation.Keep

/** A message thread's latest message as the notification center lists it. */
@Keep
data class MessageUI(
    val chatThreadId: String = "",
    val className: String = "",
    val classId: String = "",
    val content: String = "",
    val author: AuthorUI,
    val wards: List<WardUI>,
    val threadParticipants: List<ParticipantUI>,
    var seen: Boolean,
    val attachmentCount: Int,
    val publishedAt: String,
    val unreadCount: Int? = null,
) {
    /** A group thread has more than two participants (the same rule as the chat's ThreadUI.isGroupChat). */
    val isGroup: Boolean get() = threadParticipants.size > 2

    /** Participants beyond the two names the list shows. */
    fun extraParticipants(): Int = (threadParticipants.size - 2).coerceAtLeast(0)
}
