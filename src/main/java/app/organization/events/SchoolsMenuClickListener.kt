package app.organization.events

import android.view.View
import androidx.core.content.edit
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog

/**
 * The schools menu's buttons ([kind]): 0 the subscribe button opens the subscribe list (the schools' check
 * boxes; the button's first tap is remembered: it is not animated any more), 1 the back button returns to the schools,
 * 2 the close button closes the menu, 3 the done button ends the subscribing and closes the menu (each check
 * box's change is kept as it is made).
 */
class SchoolsMenuClickListener(
    private val dialog: SchoolsMenuBottomSheetDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = dialog.menuViewModel
                viewModel.preferences.sharedPreferences.edit { putBoolean("subscribe_to_schools_button_tapped", true) }
                viewModel.setVisible(true)
                with(dialog.bottomSheetBinding) {
                    subscribeSchoolsButton.visibility = View.GONE
                    btnCancel.visibility = View.GONE
                    btnDone.visibility = View.VISIBLE
                    btnSecondary.visibility = View.VISIBLE
                    dialog.filterSchools(etSearch.text?.toString().orEmpty())
                }
            }
            1 -> dialog.clearSearch()
            2 -> dialog.dismiss()
            else -> {
                dialog.clearSearch()
                dialog.dismiss()
            }
        }
    }
}
