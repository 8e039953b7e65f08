/*
 * Reacts to each selected feed section by retitling the toolbar and, for news sections, showing
 * the filter menu item only when filters exist, then resetting the view model's filters and
 * clearing the selected article.
 */
package news2

import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.NewsFragment
import kotlinx.coroutines.flow.collectLatest
import app.sytalix.binding.FragmentFormsV2Binding
import school.FeedSectionType

class NewsFilterCollector(
    private val binding: FragmentFormsV2Binding,
    private val fragment: NewsFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.currentSection.collectLatest {
            if (it.type == FeedSectionType.NEWS) {
                binding.sectionToolbar.menu.findItem(R.id.news_menu_filter)?.isVisible =
                    it.filters.isNotEmpty()
                fragment.viewModel.articlesState.value = it.filters
                fragment.viewModel.selectArticle(null)
            }
            // The title updates for every section type, not only news.
            binding.sectionToolbar.title = it.name
        }
    }
}
