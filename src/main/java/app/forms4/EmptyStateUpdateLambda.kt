/*
 * Runs on each combined paging load state. It shows either the empty view or the list, depending
 * on the adapter's item count, and shows the loading view while refresh is Loading. It then writes
 * counts of loaded items by response status into the view model.
 */
package app.forms4

import android.support.v4.media.session.a_2
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import sectionbinding.FormsSectionBinding as ListItemBinding
import app.extensions.isZero as isEmpty
import com.branelor.forms.ui.RoomsFormsFragment
import java.util.Locale

class EmptyStateUpdateLambda(
    private val binding: ListItemBinding,
    private val fragment: RoomsFormsFragment
) {
    suspend operator fun invoke(state: CombinedLoadStates) {
        binding.clEmptyForms.visibility =
            if (fragment.adapterForms.itemCount.isEmpty()) View.VISIBLE else View.GONE
        binding.clFormsList.visibility =
            if (a_2.A(fragment.adapterForms.itemCount)) View.VISIBLE else View.GONE
        binding.wlEmptyForms.visibility =
            if ((state.refresh is LoadState.Loading)) View.VISIBLE else View.GONE
        // snapshot() holds only the loaded items, plus null placeholders; the ?. call makes
        // placeholders never match. Statuses are compared in lowercase ("pending", "completed"),
        // and Locale.ROOT keeps that lowercasing independent of the device locale. The completed
        // count is stored in selectedTab.
        fragment.viewModel.pendingCount.value =
            fragment.adapterForms.snapshot().count { it?.responseStatus == "PENDING".lowercase(Locale.ROOT) }
        fragment.viewModel.selectedTab =
            fragment.adapterForms.snapshot().count { it?.responseStatus == "COMPLETED".lowercase(Locale.ROOT) }
    }
}
