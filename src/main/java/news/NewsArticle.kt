/*
 * Holds one news item's text, author, images and link, keyed by a numeric id.
 */
package news

internal data class NewsArticle(
    val id: Long,
    val title: String,
    val content: String,
    val contentText: String,
    val timeAgo: String,
    val author: String,
    val authorAvatar: String,
    val coverImage: String,
    val link: String,
    val galleryImages: List<String>
)
