/*
 * A list of feed items together with totalPages, the page count.
 */
package app.liveFeed

data class LiveFeedList(val liveFeed: List<LiveFeedItem>,
                        val totalPages: Int)
