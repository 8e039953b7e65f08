package app.models

import com.branelor.attachments.ui.models.AttachmentUI

/**
 * One live feed post as the live feed list shows it (LiveFeedAdapter, LiveFeedItemViewHolder): its text, author,
 * age and avatar, and its images as attachments (MultiPagingSource maps the server's posts to it).
 */
data class LiveFeedItem(
    val id: Long,
    val status: String,
    val author: String,
    val timeAgo: String,
    val authorAvatar: String,
    val images: List<AttachmentUI>,
) {
    /** The author's avatar, as the view holder reads it. */
    val avatarUrl: String get() = authorAvatar

    /** The post's images, as the view holder reads them. */
    val attachments: List<AttachmentUI> get() = images
}
