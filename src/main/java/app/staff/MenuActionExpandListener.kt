package app.staff

import android.view.MenuItem
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.staff.ui.StaffFragment
import documents.clearSearch

class MenuActionExpandListener(
    @JvmField val kind: Int,
    @JvmField val owner: androidx.fragment.app.Fragment,
) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        when (kind) {
            0 -> (owner as StaffFragment).searchViewModel.resetSearch()
            else -> clearSearch(
                (owner as DocumentsFragment).viewModel,
                1,
            )
        }
        return true
    }
}
