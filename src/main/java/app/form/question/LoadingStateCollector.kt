/*
 * Shows the progress overlay while the view model's submitting flag is true, and hides it with
 * GONE otherwise.
 */
package app.form.question

import android.view.View
import com.branelor.chippewahillsmi.databinding.RoomsFormsDetailsFragmentBinding as ScreenBinding
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import kotlinx.coroutines.flow.collectLatest

class LoadingStateCollector(
    private val fragment: RoomsFormsDetailsFragment,
    private val binding: ScreenBinding,
) {
    suspend fun collect() {
        // collectLatest keeps suspending while the flow is active, so this call needs its own
        // coroutine.
        fragment.formsViewModel.submitting.collectLatest { isLoading ->
            (binding.progressIndicatorContainer as WaitProgress).visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
