/*
 * Listens for a StaffFragment or DocumentsFragment menu item's action view: expanding and
 * collapsing are both always allowed, and on collapse kind 0 clears the staff search query while
 * any other kind calls refresh on the documents view model.
 */
package app.staff

import android.view.MenuItem
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.staff.ui.StaffFragment

class MenuActionExpandListener(
    @JvmField val kind: Int,
    @JvmField val owner: androidx.fragment.app.Fragment,
) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        when (kind) {
            0 -> (owner as StaffFragment).searchViewModel.searchQuery.value = ""
            else -> (owner as DocumentsFragment).viewModel.refresh(
            )
        }
        return true
    }
}
