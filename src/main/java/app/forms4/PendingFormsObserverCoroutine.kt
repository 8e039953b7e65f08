/*
 * Watches the pending-forms adapter's load states and, on each update, sets the visibility of the
 * list and of the empty-search text from the refresh state and the current item count.
 */
package app.forms4

import android.support.v4.media.session.a_2
import android.view.View
import androidx.paging.LoadState
import app.extensions.isZero
import app.formsbinding.PendingFormsBinding
import com.branelor.forms.ui.RoomsPendingFormsFragment
import kotlinx.coroutines.flow.collectLatest

class PendingFormsObserverCoroutine(
    private val fragment: RoomsPendingFormsFragment,
    private val binding: PendingFormsBinding,
) : suspend () -> Unit {
    override suspend operator fun invoke() = fragment.adapter.loadStateFlow.collectLatest { update ->
        val isShowError = update.refresh is LoadState.NotLoading
        val items = fragment.adapter.itemCount
        binding.rvPendingForms.visibility =
            takeIf { isShowError && a_2.A(items) }?.let { View.VISIBLE } ?: View.GONE
        // With refresh finished and 0 items only the empty text shows; while refresh is loading or
        // has failed, both views stay hidden.
        binding.tvFormsEmptySearch.visibility =
            takeIf { isShowError && items.isZero() }?.let { View.VISIBLE } ?: View.GONE
    }
}
