/*
 * Runs the locale event collection only while the fragment is at least STARTED.
 */
package app.sytalix.list

import app.sytalix.binding.FragmentFormsV2Binding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.media.sytalix.ui.FormsV2ListFragment

internal class FormsV2ListStartedCollector(
	private val viewModel: FragmentFormsV2Binding,
	private val fragment: FormsV2ListFragment,
) {
	suspend operator fun invoke() {
		// repeatOnLifecycle starts the block each time the lifecycle reaches STARTED and cancels
		// it when the lifecycle drops below STARTED. It returns only when the lifecycle is
		// destroyed.
		fragment.repeatOnLifecycle(
			Lifecycle.State.STARTED,
		) {
			FormsV2ListEventCollector(viewModel, fragment).invoke()
		}
	}
}
