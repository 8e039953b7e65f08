package news2

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import app.chat.model.NamedValue
import com.branelor.app.filters.FiltersBottomSheetDialog
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.NewsFragment

/**
 * The news screen's toolbar menu (the release build filed it under actions.TextClickAction, which here is the
 * app's success listeners): the filter item opens the filters sheet with the section's news filters, and the
 * filter chosen there (or none) becomes the news view model's selected filter.
 */
class NewsMenuClickListener(private val fragment: NewsFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.news_menu_filter) return false
        val viewModel = fragment.viewModel
        val filters = viewModel.articlesState.value.orEmpty().map { NamedValue(it.name, it.id) }
        FiltersBottomSheetDialog().apply {
            arguments = bundleOf(
                "filters" to filters.toTypedArray(),
                "selected_filter_id" to (viewModel.selectedArticle.value?.id ?: -1L),
            )
            onFilterSelected = { viewModel.selectArticle(it) }
            onNoFilterSelected = { viewModel.selectArticle(null) }
        }.show(fragment.childFragmentManager, "filters")
        return true
    }
}
