/*
 * Callback for StaffFragment that takes one argument. Kind 0 expects the search text as a String
 * and passes it with the view model to SearchQueryUpdater. Any other kind expects the chosen
 * SelectionOption and passes it to SelectedItemIdFinder. Both go through em.z_2.u and return Unit,
 * and ActionDispatcher's staff filter sheet builds this with kind 1.
 */
package app.staff

import com.branelor.media.staff.ui.StaffFragment
import h2.c0_2
import app.chat.model.NamedValue as SelectionOption

class StaffFilterHandler(
    @JvmField val fragment: StaffFragment,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        return when (kind) {
            0 -> {
                val query = item as String
                val viewModel = fragment.viewModel
                em.z_2.u(
                    c0_2.l(viewModel),
                    null,
                    null,
                    SearchQueryUpdater(viewModel, query, null),
                    3
                )
                kotlin.Unit
            }
            else -> {
                val filter = item as SelectionOption
                val viewModel = fragment.viewModel
                em.z_2.u(
                    c0_2.l(viewModel),
                    null,
                    null,
                    SelectedItemIdFinder(viewModel, filter, null),
                    3
                )
                kotlin.Unit
            }
        }
    }
}
