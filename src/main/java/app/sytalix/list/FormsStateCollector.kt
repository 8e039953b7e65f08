/*
 * Sets the visibility of the forms list and the empty-state view from the paging load states; both
 * stay hidden while the refresh is loading or has failed.
 */
package app.sytalix.list

import android.support.v4.media.session.a_2
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import app.sytalix.binding.FragmentFormsV2Binding
import app.utils.StringUtils
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import androidx.paging.LoadState.NotLoading as U_2

internal suspend fun FragmentFormsV2Binding.formsStateCollector(
    state: CombinedLoadStates,
    fragment: FormsV2ListFragment
) {
    rvFormsList.isVisible =
        state.refresh is U_2 && a_2.A(fragment.adapter.itemCount)
    // Shown only when refresh is NotLoading and StringUtils.isNullOrZero holds for the adapter's
    // item count.
    formsNoPosts.isVisible =
        state.refresh is U_2 && StringUtils.isNullOrZero(fragment.adapter.itemCount)
}
