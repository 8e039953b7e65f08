/*
 * Shows the attribution image only while the view model's locale flow holds a non-null value,
 * collecting while the fragment is at least started.
 */
package news2

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.news.ui.NewsFragment
import app.sytalix.binding.FragmentFormsV2Binding

class NewsLifecycleLauncher(
    private val binding: FragmentFormsV2Binding,
    private val fragment: NewsFragment
) {
    suspend operator fun invoke() {
        // Collection stops below STARTED and restarts on return; this call suspends until the
        // lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.localeFlow.collect {
                // the translations attribution of the news list
                with(binding.ivGoogleAttribution) {
                    isVisible = it != null
                }
            }
        }
    }
}
