/*
 * Collects the list view model's localeStore into a StaffUiEventCollector. The call suspends for
 * as long as that flow is collected.
 */
package app.sytalix.list

import app.sytalix.binding.FragmentFormsV2Binding
import app.staff.StaffUiEventCollector
import com.branelor.media.sytalix.ui.FormsV2ListFragment

internal class FormsV2ListEventCollector(
	private val viewModel: FragmentFormsV2Binding,
	private val fragment: FormsV2ListFragment,
) {
	suspend operator fun invoke() {
		fragment.listViewModel.localeStore.collect(
			StaffUiEventCollector(7, viewModel)
		)
	}
}
