/*
 * Shows or hides the completed-forms list and the empty-search text from the adapter's load states
 * and item count.
 */
package app.forms4

import android.support.v4.media.session.a_2
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.extensions.isZero
import app.formsbinding.PendingFormsBinding
import com.branelor.forms.ui.RoomsCompleteFormsFragment

class CompleteFormsVisibilityCoroutine(
    private val binding: PendingFormsBinding,
    private val fragment: RoomsCompleteFormsFragment,
) : suspend (CombinedLoadStates) -> Unit {
    override suspend operator fun invoke(update: CombinedLoadStates) {
        // A refresh that is still loading or has failed hides both views.
        val isShowError = update.refresh is LoadState.NotLoading
        val items = fragment.adapter.itemCount

        binding.rvCompleteForms.visibility =
            takeIf { isShowError && a_2.A(items) }?.let { View.VISIBLE } ?: View.GONE
        // For example, a refresh that finished with 0 items leaves the list GONE and the empty
        // text VISIBLE.
        binding.tvFormsEmptySearch.visibility =
            takeIf { isShowError && items.isZero() }?.let { View.VISIBLE } ?: View.GONE
    }
}
