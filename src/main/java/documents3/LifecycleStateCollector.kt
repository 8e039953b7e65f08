/*
 * Ties collection of the documents flow to the fragment lifecycle. Each time the fragment reaches
 * STARTED, a fresh DocumentsFlowCollector starts collecting, and that collection is cancelled when
 * the fragment drops below STARTED.
 */
package documents3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.materials.documents.ui.DocumentsFragment

class LifecycleStateCollector(
    private val fragment: DocumentsFragment,
    private val binding: FormQuestionSingleSelectItemBinding
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(
            state = Lifecycle.State.STARTED,
            block = { DocumentsFlowCollector(fragment, binding).collectEvents() }
        )
    }
}
