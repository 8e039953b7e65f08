/*
 * Backs the live feed list with a paging adapter: each row is inflated from live_feed_list_item
 * into a LiveFeedItemViewHolder, and a bound row sends attachment taps to the view model's
 * openAttachment with the tapped attachment's index.
 */
package app.livefeed

import adapters.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter as ListAdapterBase
import app.models.LiveFeedItem
import app.organization.events.ItemDiffCallback
import com.branelor.chippewahillsmi.R

class LiveFeedAdapter(private val viewModel: LiveFeedViewModel) :
    ListAdapterBase<LiveFeedItem, BaseViewHolder>(DIFF_CALLBACK) {
    /**
     * A new DirectionPoster wrapping the view model is built on every read of this property.
     */
    val navigation get() = app.navigation.DirectionPoster(viewModel)

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(6) as androidx.recyclerview.widget.DiffUtil.ItemCallback<LiveFeedItem>
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates LiveFeedItemViewHolder; when
        // getItem yields null, nothing is bound.
        val liveFeedItemViewHolder = holder as LiveFeedItemViewHolder
        getItem(position)?.let { liveFeedItem ->
            liveFeedItemViewHolder.bindItem(liveFeedItem) { clickedItem, attachmentIndex ->
                viewModel.openAttachment(clickedItem, attachmentIndex)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.live_feed_list_item, parent, false)
        return LiveFeedItemViewHolder(view)
    }
}
