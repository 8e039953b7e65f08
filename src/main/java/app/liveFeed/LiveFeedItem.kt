/*
 * One feed entry holding id, status, author, timeAgo and avatar strings, plus its list of images.
 */
package app.liveFeed

data class LiveFeedItem(val id: Long,
                        val status: String,
                        val author: String,
                        val timeAgo: String,
                        val avatar: String,
                        val liveFeedImages: ArrayList<LiveFeedImage>) {
    /**
     * Prints a LiveFeed prefix instead of the class name; each image is shown by its own
     * data-class toString.
     */
    override fun toString(): String =
        "LiveFeed(id=$id, status=$status, author=$author, timeAgo=$timeAgo, avatar=$avatar, liveFeedImages=$liveFeedImages)"
}
