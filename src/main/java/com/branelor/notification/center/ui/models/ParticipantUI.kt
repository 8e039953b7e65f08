package com.branelor.notification.center.ui.models

import androidx.annotation.Keep

/** A participant of the message thread the notification center lists. */
@Keep
data class ParticipantUI(
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
) {
    // Joins the non-empty name parts with a single space.
    val displayName: String? =
        listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(separator = " ")

    /** The name as the thread lists show it (the merged mapping lambdas' name for [displayName]). */
    val fullName: String get() = displayName.orEmpty()
}
