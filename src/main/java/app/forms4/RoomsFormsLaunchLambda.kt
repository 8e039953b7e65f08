/*
 * Collects the forms adapter's load states and runs EmptyStateUpdateLambda for each one.
 * collectLatest cancels an update that is still running when a newer state arrives.
 */
package app.forms4

import sectionbinding.FormsSectionBinding as ListItemBinding
import com.branelor.forms.ui.RoomsFormsFragment
import kotlinx.coroutines.flow.collectLatest

class RoomsFormsLaunchLambda(
    private val binding: ListItemBinding,
    private val fragment: RoomsFormsFragment
) {
    suspend operator fun invoke() {
        fragment.adapterForms.loadStateFlow.collectLatest { state ->
            EmptyStateUpdateLambda(binding, fragment).invoke(state)
        }
    }
}
