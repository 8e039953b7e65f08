package app.dining

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.dining.ui.DiningFragment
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
