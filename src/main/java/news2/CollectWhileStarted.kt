/*
 * Restarts news event collection each time the news fragment reaches STARTED and cancels it when
 * the fragment falls below STARTED, suspending until the lifecycle is destroyed.
 */
package news2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.news.ui.NewsFragment

internal class CollectWhileStarted(private val fragment: NewsFragment) {

    suspend fun collect() {
        fragment.repeatOnLifecycle(
            state = Lifecycle.State.STARTED
        ) {
            CollectNewsFlow(fragment = fragment).collect()
        }
    }
}
