/*
 * Forwards each event from the news view model's events flow to fragment.latestNews, collecting
 * against the fragment's view lifecycle owner.
 */
package news2

import com.branelor.media.news.ui.NewsFragment
import extensions.collectWithLifecycle

internal class CollectNewsFlow(private val fragment: NewsFragment) {

    suspend fun collect() {
        fragment.viewModel.events.collectWithLifecycle(
            fragment.viewLifecycleOwner,
        ) { event ->
            fragment.latestNews(event)
        }
    }
}
