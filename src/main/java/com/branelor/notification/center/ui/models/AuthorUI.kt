package com.branelor.notification.center.ui.models

import androidx.annotation.Keep

/**
 * fullName is set once at construction, outside equals; empty if both names are.
 */
@Keep
data class AuthorUI(
    val userId: String = "",
    val avatarUrl: String = "",
    val firstName: String = "",
    val lastName: String = "",
) {
    // Joins the non-empty name parts with a single space.
    val fullName: String =
        listOf(firstName, lastName).filter { it.isNotEmpty() }.joinToString(separator = " ")
}
