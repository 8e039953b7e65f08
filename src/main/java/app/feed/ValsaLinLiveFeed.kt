/*
 * Holds one live-feed entry, supplying every ValsaLinItem property it overrides and adding a
 * plain-text content field and a large image string.
 */
package app.feed

/**
 * Both image lists are List<*>, so readers must cast their elements; generated equality compares
 * all thirteen properties.
 */
data class ValsaLinLiveFeed(
    override val id: Long,
    override val title: String,
    override val content: String,
    val contentText: String,
    override val status: String,
    override val timeAgo: String,
    override val author: String,
    override val authorAvatar: String,
    override val coverImage: String,
    override val link: String,
    override val liveFeedImages: List<*>,
    override val galleryImages: List<*>,
    val imageLarge: String
) : ValsaLinItem()
