/*
 * While the details fragment is at least STARTED, runs a document-detail load, and runs it again
 * each time the fragment returns to STARTED.
 */
package documents3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.materials.documents.ui.DocumentDetailsFragment

class DocumentDetailsLifecycleCollector(
    private val fragment: DocumentDetailsFragment
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { DocumentDetailsLoader(fragment).load() }
    }
}
