/*
 * A single function object typed as taking Any? and returning Any handles several home feed
 * callbacks; its mode decides how the argument is cast and which call on the adapter's home view
 * model receives it, and every branch returns Unit.
 */
package app.media.home

import androidx.lifecycle.viewModelScope
import app.home3.HomeValsaLinUI as ValsaLinItem
import com.branelor.media.news.ui.model.NewsUI
import kotlinx.coroutines.launch

// mode 0 opens a feed item as a news article, 2 an event's section, any other mode selects a feed type
class FeedActionHandler(

    val adapter: HomeFeedAdapter,
    val mode: Int,

) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (mode) {

            0 -> {
                // The argument must be a feed item in this mode, or a cast exception is thrown.
                val element = p1 as ValsaLinItem
                val newsArticle = NewsUI(
                    element.id, element.title, element.content, element.contentText, element.timeAgo,
                    element.author, element.authorAvatar, element.coverImage, element.link, element.galleryImages
                )
                adapter.homeViewModel.navigate(HomeToNewsDetailsAction(newsArticle))
                Unit
            }

            2 -> {
                adapter.homeViewModel.setCurrentSection((p1 as app.home3.HomeEventUI).customSectionId)
                Unit
            }

            else -> {
                val feedType = p1 as Long
                val homeViewModel = adapter.homeViewModel
                // The update runs in a coroutine in the view model scope, so invoke returns before
                // it finishes and the work is cancelled if the view model is cleared.
                homeViewModel.viewModelScope.launch {
                    homeViewModel.updateFeedType(feedType)
                }
                Unit
            }
        }
    }
}
