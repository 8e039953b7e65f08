/*
 * Data class for one announcement in a class, with author, wards, seen flag, attachment count and
 * publish time kept as a String.
 */
package app.messaging

data class Announcement(
    val id: String,
    val classId: String,
    val className: String,
    val content: String,
    val author: Author,
    val wards: List<Ward>,
    val seen: Boolean,
    val attachmentCount: Int,
    val publishedAt: String
)
