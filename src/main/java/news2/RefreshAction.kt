package news2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.news.ui.NewsFragment
import events.Event
import events.EventListener
import app.core.extensions.orFalse
import util.isNotNullOrEmpty
import app.extensions.orZero

class RefreshAction(
    private val type: Int,
    private val view: Any,
    private val host: Any
) : SwipeRefreshLayout.OnRefreshListener, EventListener {

    constructor(fragment: DocumentsFragment, layout: SwipeRefreshLayout) : this(1, layout, fragment)

    override fun onEvent(event: Event) {
        (view as EventListener).onEvent(event)
        (host as EventListener).onEvent(event)
    }

    // Type 0 refreshes the news list; any other type reloads the current documents folder.
    override fun onRefresh() {
        when (type) {
            0 -> {
                (view as SwipeRefreshLayout).isRefreshing = false
                (host as NewsFragment).newsAdapter.refresh()
            }
            else -> {
                val viewModel = (host as DocumentsFragment).viewModel
                val currentFolder = viewModel.currentFolder
                if (viewModel.folderStack.value.isNotNullOrEmpty()) {
                    if (currentFolder.value?.rootDirectory.orFalse()) {
                        viewModel.loadRootFolder()
                    } else {
                        viewModel.loadFolder(currentFolder.value?.id.orZero())
                    }
                } else {
                    viewModel.loadFolder(currentFolder.value?.id.orZero())
                }
                (view as SwipeRefreshLayout).isRefreshing = false
            }
        }
    }
}
