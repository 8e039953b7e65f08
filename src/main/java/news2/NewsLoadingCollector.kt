/*
 * Sets the toolbar subtitle from the school data state: a last-updated line once loaded, status
 * text while loading or on error, and an empty subtitle for null.
 */
package news2

import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest
import app.sytalix.binding.FragmentFormsV2Binding

class NewsLoadingCollector(
    private val binding: FragmentFormsV2Binding,
    private val fragment: NewsFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.currentSchool.collectLatest {
            binding.sectionToolbar.subtitle = when (it) {
                is SchoolDataState.Loaded -> {
                    // A null isoDateString gives a null createdAt, which is still passed into the
                    // format.
                    val createdAt = it.isoDateString?.toDateTime(Formatters.NewsFeed)
                    fragment.resources.getString(R.string.news_feed_last_updated, createdAt)
                }

                SchoolDataState.Loading -> fragment.getString(R.string.news_data_loading)
                SchoolDataState.Error -> fragment.getString(R.string.news_data_initializing)
                null -> ""
            }
        }
    }
}
