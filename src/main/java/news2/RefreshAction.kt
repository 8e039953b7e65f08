/*
 * Swipe-to-refresh and event listener whose type picks the screen: 0 for the news fragment, and
 * any other value for the documents fragment. Events are forwarded to both the view and the host,
 * so both must implement EventListener.
 */
package news2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.news.ui.NewsFragment
import events.Event
import events.EventListener
import app.core.extensions.orFalse
import com.branelor.materials.documents.ui.models.DocumentFolder
import app.extensions.orZero

class RefreshAction(
    private val type: Int,
    private val view: Any,
    private val host: Any
) : SwipeRefreshLayout.OnRefreshListener, EventListener {

    constructor(fragment: DocumentsFragment, layout: SwipeRefreshLayout) : this(1, layout, fragment)

    override fun onEvent(event: Event<*>) {
        (view as EventListener).onEvent(event)
        (host as EventListener).onEvent(event)
    }

    // Type 0 refreshes the news list; any other type reloads the current documents folder.
    override fun onRefresh() {
        // The news branch hides the spinner before asking the adapter to refresh. The documents
        // branch calls refresh(true) first and hides the spinner after.
        when (type) {
            0 -> {
                (view as SwipeRefreshLayout).isRefreshing = false
                (host as NewsFragment).newsAdapter.refresh()
            }
            else -> {
                val viewModel = (host as DocumentsFragment).viewModel
                val currentFolder = viewModel.selectedFolder
                // Whether the folder stack is empty or the selected folder is the root, every
                // branch makes the same refresh(true) call.
                if (viewModel.folderStack.value.isNotEmpty()) {
                    if ((currentFolder.value?.folderId == DocumentFolder.ROOT_FOLDER_ID).orFalse()) {
                        viewModel.refresh(true)
                    } else {
                        viewModel.refresh(true)
                    }
                } else {
                    viewModel.refresh(true)
                }
                (view as SwipeRefreshLayout).isRefreshing = false
            }
        }
    }
}
