/*
 * Value holder for one feed image: id, url, alt text, height and width.
 */
package app.liveFeed

data class LiveFeedImage(val id: Long,
                         val url: String,
                         val altText: String,
                         val height: Int,
                         val width: Int)
