/*
 * Passes every paging load state from the fragment's adapter to formsStateCollector until the
 * calling coroutine is cancelled.
 */
package app.sytalix.list

import app.sytalix.binding.FragmentFormsV2Binding
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

internal class FormsV2ListAdapterCollector(
	private val viewModel: FragmentFormsV2Binding,
	private val fragment: FormsV2ListFragment,
) {
	suspend operator fun invoke() {
		// collectLatest cancels a formsStateCollector call that is still running when a newer
		// state arrives.
		fragment.adapter.loadStateFlow.collectLatest { state ->
			viewModel.formsStateCollector(state, fragment = fragment)
		}
	}
}
