/*
 * Holds one announcement for display; id, classId, className and content default to empty strings.
 */
package com.branelor.notification.center.ui.models

import androidx.annotation.Keep

/**
 * Since seen is a var inside a data class, changing it alters equals and hashCode.
 */
@Keep
data class AnnouncementItemUI(
    val id: String = "",
    val classId: String = "",
    val className: String = "",
    val content: String = "",
    val author: AuthorUI,
    val wards: List<WardUI>,
    var seen: Boolean,
    val attachmentCount: Int,
    val publishedAt: String,
)
