package app.rooms.streams

import androidx.core.content.edit
import app.organization.events.menuViewModel
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog

/**
 * The accept action of the app's prompts, one class for several prompts ([kind] names the prompt, [target] the
 * screen showing it). Kind 5: the schools menu's "select your organizations" prompt was read; it is not shown again.
 * The other prompts' kinds (6, 10, 16) belong to screens not yet in the build.
 */
class AcceptAction(private val kind: Int, private val target: Any) : () -> Unit {

    override fun invoke() {
        when (kind) {
            5 -> (target as SchoolsMenuBottomSheetDialog).menuViewModel.preferences.sharedPreferences
                .edit { putBoolean("select_your_schools_seen", true) }
            // The selection sheet's "save with nothing chosen" warning accepted: save the empty choice
            10 -> (target as com.branelor.selectionbottomdialog.SelectionBottomSheetDialog).n0().save()
            else -> throw IllegalArgumentException("No accept action of kind $kind")
        }
    }
}
