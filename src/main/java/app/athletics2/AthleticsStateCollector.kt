/*
 * Collects the view model's locale state into a StaffUiEventCollector built with code 3 and the
 * binding, suspending until cancelled.
 */
package app.athletics2

import app.binding.views.ScreenBinding
import app.staff.StaffUiEventCollector
import com.branelor.media.athletics.ui.AthleticsFragment

suspend fun AthleticsStateCollector(fragment: AthleticsFragment, binding: ScreenBinding) : Unit {
    fragment.viewModel.localeState.collect(StaffUiEventCollector(3, binding))
}
