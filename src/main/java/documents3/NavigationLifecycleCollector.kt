/*
 * Restricts navigation-padding collection to the fragment's STARTED state, cancelling it when the
 * fragment stops and launching a new NavigationCollector each time it starts again.
 */
package documents3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.materials.documents.ui.DocumentsFragment

class NavigationLifecycleCollector(
    private val binding: FormQuestionSingleSelectItemBinding,
    private val fragment: DocumentsFragment,
) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            NavigationCollector(binding, fragment).run()
        }
    }
}
