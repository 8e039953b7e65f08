package app.feed

/** An item of the combined feed: a news article ([ValsaLinNews]) or a live feed post ([ValsaLinLiveFeed]). */
sealed class ValsaLinItem {
    abstract val id: Long
    abstract val title: String
    abstract val content: String
    abstract val status: String
    abstract val timeAgo: String
    abstract val author: String
    abstract val authorAvatar: String
    abstract val coverImage: String
    abstract val link: String
    abstract val liveFeedImages: List<*>
    abstract val galleryImages: List<*>

    /** The kind of item (news or live feed post); two items are the same only when of one kind. */
    fun type(): Class<out ValsaLinItem> = javaClass
}
