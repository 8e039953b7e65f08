/*
 * Collects the view model's currentSchool flow with collectLatest and hands each school to one
 * shared StaffSubtitleUpdater, so a newer school cancels an update still suspended.
 */
package app.staff

import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

class StaffStateCollector2(private val fragment: StaffFragment) {

    suspend fun collect() {
        with(fragment) {
            val state = getStaffViewModel().currentSchool
            val collector = StaffSubtitleUpdater(fragment)

            state.collectLatest { school ->
                collector.update(school)
            }
        }

    }
}
