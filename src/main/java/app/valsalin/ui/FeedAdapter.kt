/*
 * A paging adapter that shows feed items as either news rows or live-feed rows. getItemViewType
 * uses the layout id as the view type, and onCreateViewHolder maps that id back to a holder class.
 * onBindViewHolder copies each item into the matching UI model. It also routes taps to the view
 * model's openLiveFeed or openNews.
 */
package app.valsalin.ui

import adapters.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ListItemBinding
import app.feed.ValsaLinItem
import app.feed.LiveFeedImage
import app.feed.ValsaLinNews
import app.models.LiveFeedItem as LiveFeedUI
import app.livefeed.LiveFeedItemViewHolder
import app.staff.KindItemCallback
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.model.NewsUI
import androidx.paging.PagingDataAdapter as ListAdapterBase
import news2.NewsViewHolder

@Suppress("UNCHECKED_CAST")
class FeedAdapter(private val viewModel: ValsaLinViewModel) : ListAdapterBase<ValsaLinItem, BaseViewHolder>(DIFF_CALLBACK) {
    /**
     * A custom getter with no backing field, so each access builds a new DirectionPoster around
     * the view model.
     */
    val navigation get() = app.navigation.DirectionPoster(viewModel)
    override fun getItemViewType(position: Int): Int {
        // A null item, which is a paging placeholder, is not ValsaLinNews, so it gets the
        // live-feed layout.
        return if (getItem(position) is ValsaLinNews) {
            R.layout.news_list_item
        } else {
            R.layout.live_feed_list_item
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Binding runs only for a non-null item; a placeholder position leaves the holder as it
        // was.
        if (holder is LiveFeedItemViewHolder) {
            getItem(position)?.let { item ->
                holder.bindItem(
                    LiveFeedUI(
                        id = item.id,
                        status = item.status,
                        author = item.author,
                        timeAgo = item.timeAgo,
                        authorAvatar = item.authorAvatar,
                        images = (item.liveFeedImages as List<LiveFeedImage>).map {
                            // The numeric image id becomes a string, and altText fills both
                            // altText and fileName.
                            AttachmentUI(
                                id = it.id.toString(),
                                altText = it.altText,
                                url = it.url,
                                fileName = it.altText
                            )
                        }
                    )
                ) { post, position ->
                    viewModel.openLiveFeed(post, position)
                }
            }
        } else if (holder is NewsViewHolder) {
            // The same item.content fills both contentText and content.
            getItem(position)?.let { item ->
                holder.bind(
                    NewsUI(
                        id = item.id,
                        title = item.title,
                        contentText = item.content,
                        content = item.content,
                        timeAgo = item.timeAgo,
                        author = item.author,
                        authorAvatar = item.authorAvatar,
                        coverImage = item.coverImage,
                        link = item.link,
                        galleryImages = item.galleryImages as List<String>
                    )
                ) { card ->
                    viewModel.openNews(card)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any view type other than the live-feed layout falls through to a news holder, so the two
        // branches must stay in step with getItemViewType.
        return if (viewType == R.layout.live_feed_list_item) {
            LiveFeedItemViewHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
        } else {
            NewsViewHolder(
                ListItemBinding.inflateNewsListItem(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
    }

    /**
     * The diff callback is built once and passed to the paging base class in the constructor, so
     * all adapter instances share it.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = KindItemCallback(24) as DiffUtil.ItemCallback<ValsaLinItem>
    }
}
