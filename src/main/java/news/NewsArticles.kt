/*
 * One page of news articles plus the total page count.
 */
package news

internal data class NewsArticles(
    val articles: List<NewsArticle>,
    val totalPages: Int
)
