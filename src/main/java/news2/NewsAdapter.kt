/*
 * Paging list adapter that inflates news list item bindings and binds NewsUI items to view
 * holders. Two rows count as the same item when their ids match, and as unchanged when the whole
 * NewsUI objects are equal, so DiffUtil rebinds only changed rows.
 */
package news2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.branelor.media.news.ui.model.NewsUI
import app.binding.ListItemBinding

class NewsAdapter(
    val newsViewModel: NewsViewModel
) : PagingDataAdapter<NewsUI, NewsViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val binding = ListItemBinding.inflateNewsListItem(
            LayoutInflater.from(parent.context),
            parent
        )

        return NewsViewHolder(binding)
    }

    /**
     * getItem may return null for a placeholder. The callback given to bind passes each article to
     * DispatchLambda(10, this).
     */
    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            { article ->
                app.dining.DispatchLambda(10, this)(article)
            }
        )
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NewsUI>() {
            override fun areItemsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: NewsUI, newItem: NewsUI): Boolean =
                oldItem == newItem
        }
    }
}
