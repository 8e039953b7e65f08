/*
 * One page of announcements, with a token for the next page and total counts.
 */
package app.messaging

data class AnnouncementsList(
    val announcements: List<Announcement>,
    val nextPageToken: String,
    val totalPages: Int,
    val totalItems: Int
)
