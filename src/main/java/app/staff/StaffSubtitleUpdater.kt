/*
 * Shows the school's name as the toolbar subtitle and makes a subtitle click run
 * StaffFragmentAction kind 2. It then starts StaffSectionViewedLambda in the view model's scope,
 * so cancelling this update does not cancel that coroutine.
 */
package app.staff

import androidx.lifecycle.viewModelScope
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.launch
import school.School

class StaffSubtitleUpdater(private val fragment: StaffFragment) {
    suspend fun update(school: School) {
        fragment.binding.toolbar.subtitle = school.name

        fragment.binding.toolbar.setOnSubtitleClickListener { StaffFragmentAction(fragment, 2).invoke() }

        with(fragment.getStaffViewModel()) {
            viewModelScope.launch { StaffSectionViewedLambda(this@with).invokeSuspend() }
        }
    }
}
