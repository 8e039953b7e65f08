package app.home3

/**
 * One post of the home feed's ValsaLin (news and live feed) carousel. [source] tells a news article
 * ("article") from a live feed post; [status] is the live feed post's HTML text.
 */
data class ValsaLinItem(
    val id: Long,
    val eyebrow: String = "",
    val authorAvatar: String = "",
    val link: String = "",
    val galleryImages: List<String> = emptyList(),
    val source: String = "",
    val timeAgo: String = "",
    val status: String = "",
    val content: String = "",
    val title: String = "",
    val snippet: String = "",
    val coverImage: String = "",
    val author: String = "",
    val imageLarge: String = coverImage,
) {
    // The fields of the news article this post opens as (see NewsUI), under the names the feed uses.
    /** The article's HTML body. */
    val body: String get() = content
    /** The article's plain text. */
    val imageUrl: String get() = snippet
    /** When the article was published, relative to now. */
    val publishedAt: String get() = timeAgo
    /** The author's avatar URL. */
    val url: String get() = authorAvatar
    /** The cover image URL. */
    val schoolName: String get() = coverImage
    /** The article's web link. */
    val category: String get() = link
    /** The gallery image URLs. */
    val attachments: List<String> get() = galleryImages
}
