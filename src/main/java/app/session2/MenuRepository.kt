package app.session2

import android.net.Uri
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.livefeed.api.LiveFeedApi
import app.liveFeed.LiveFeedImage
import app.liveFeed.LiveFeedItem
import app.liveFeed.LiveFeedList
import app.school.SchoolFlowProvider
import com.branelor.api.models.MetaResponse
import com.branelor.media.news.provider.repository.remote.api.NewsApi
import news.NewsArticle
import news.NewsArticles
import school.Section

/**
 * A class the release build merged several roles into. As the news source and as the live feed source (what
 * MultiPagingSource kinds 0 and 5 page through): [primary] is the [NewsApi] or the [LiveFeedApi], [secondary] the
 * current-section use case whose section is read; [fetch] gives a page ([Success] of [NewsArticles] or
 * [LiveFeedList]) for a filter of the section (null for all).
 */
class MenuRepository {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(newsApi: NewsApi, getCurrentSectionUseCase: SchoolFlowProvider) {
        primary = newsApi
        secondary = getCurrentSectionUseCase
    }

    constructor(liveFeedApi: LiveFeedApi, getCurrentSectionUseCase: SchoolFlowProvider) {
        primary = liveFeedApi
        secondary = getCurrentSectionUseCase
    }

    suspend fun fetch(filterId: Long?, page: Int, pageSize: Int): LazyHolder {
        val section = (secondary as SchoolFlowProvider).firstSchool() as? Section ?: return DefaultLazyHolder()
        return when (val api = primary) {
            is NewsApi -> fetchNews(api, section.id, filterId, page, pageSize)
            is LiveFeedApi -> fetchLiveFeed(api, section.id, filterId, page, pageSize)
            else -> DefaultLazyHolder()
        }
    }

    private suspend fun fetchNews(api: NewsApi, sectionId: Long, filterId: Long?, page: Int, pageSize: Int): LazyHolder {
        val response = try {
            api.getArticles(sectionId, filterId, page, pageSize)
        } catch (e: Exception) {
            return DefaultLazyHolder()
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return DefaultLazyHolder()
        val articles = body.articles.orEmpty().map {
            NewsArticle(
                it.id ?: 0L, it.title.orEmpty(), it.content.orEmpty(), it.contentText.orEmpty(), it.timeAgo.orEmpty(),
                it.author.orEmpty(), it.authorAvatar.orEmpty(), it.coverImage.orEmpty(), it.link.orEmpty(),
                it.galleryImages.orEmpty()
            )
        }
        return Success(NewsArticles(articles, lastPage(body.meta)))
    }

    private suspend fun fetchLiveFeed(api: LiveFeedApi, sectionId: Long, filterId: Long?, page: Int, pageSize: Int): LazyHolder {
        val response = try {
            api.getLiveFeed(sectionId, filterId, page, pageSize, 10)
        } catch (e: Exception) {
            return DefaultLazyHolder()
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return DefaultLazyHolder()
        val posts = body.liveFeed.orEmpty().map { post ->
            val images = post.liveFeedImages.orEmpty().mapTo(ArrayList()) {
                LiveFeedImage(it.id ?: 0L, it.url.orEmpty(), it.altText.orEmpty(), it.height ?: 400, it.width ?: 400)
            }
            LiveFeedItem(post.id ?: 0L, post.status.orEmpty(), post.author.orEmpty(), post.timeAgo.orEmpty(), post.avatar.orEmpty(), images)
        }
        return Success(LiveFeedList(posts, lastPage(body.meta)))
    }

    /** The number of the last page, from the page_no of the meta's last link (1 without one). */
    private fun lastPage(meta: MetaResponse?): Int =
        meta?.links?.last?.let { Uri.parse(it).getQueryParameter("page_no")?.toIntOrNull() } ?: 1
}
