package com.branelor.notification.center.ui.models

import androidx.annotation.Keep

/** A student (ward) an announcement or message is about, as the notification center shows it. */
@Keep
data class WardUI(
    val userId: String = "",
    val avatarUrl: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val clientId: String = "",
) {
    // Joins the non-empty name parts with a single space.
    val fullName: String =
        listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(separator = " ")
}
