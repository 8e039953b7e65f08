/*
 * Runs MenuVisibilityCollector each time the fragment reaches STARTED and cancels it when the
 * fragment drops below that state. repeatOnLifecycle returns only once the lifecycle is destroyed,
 * so invoke suspends until then, and each restart reads the locale again.
 */
package app.dining

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.dining.ui.DiningFragment
import com.branelor.chippewahillsmi.databinding.DiningFragmentBinding as AssignmentListItemBinding // the dining screen's binding
import kotlinx.coroutines.CoroutineScope

class StartedDiningCollector(
    private val fragment: DiningFragment,
    private val binding: AssignmentListItemBinding
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            MenuVisibilityCollector(fragment, binding)(this)
        }
    }
}
