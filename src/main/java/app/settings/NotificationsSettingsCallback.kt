/*
 * Reacts to results of the notifications permission flow and related dialogs, with the action code
 * chosen at construction deciding the branch. Codes 0 and 1 show the same allow-notifications
 * dialog and pass their code on to NotificationsDialogCallback. Code 2 shows a configure-settings
 * dialog. Any other code treats its argument as a Boolean and, when it is true, refreshes the
 * group count and opens the notification groups dialog.
 */
package app.settings

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.DialogHelper
import app.ui.SimpleDialogHelper
import com.branelor.chippewahillsmi.R
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import kotlinx.coroutines.launch

class NotificationsSettingsCallback(
    val fragment: NotificationsSettingsFragment,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                DialogHelper.show(
                    fragment.parentFragmentManager,
                    fragment.getString(R.string.never_miss_updates_text_title),
                    fragment.getString(R.string.receive_important_updates_text),
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.notifications_big_dialog_img
                    ),
                    fragment.getString(R.string.allow_notifications_text),
                    fragment.getString(R.string.not_now),
                    NotificationsDialogCallback(fragment, 0)
                )
            }

            1 -> {
                DialogHelper.show(
                    fragment.parentFragmentManager,
                    fragment.getString(R.string.never_miss_updates_text_title),
                    fragment.getString(R.string.receive_important_updates_text),
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        R.drawable.notifications_big_dialog_img
                    ),
                    fragment.getString(R.string.allow_notifications_text),
                    fragment.getString(R.string.not_now),
                    NotificationsDialogCallback(fragment, 1)
                )
            }

            2 -> {
                // The dialog appears only while the configure_settings_seen preference is false or
                // missing. This branch only reads the flag, so repeated calls keep showing the
                // dialog while the flag stays false.
                if (!fragment.viewModel.prefs.getBoolean("configure_settings_seen", false)) {
                    val fragmentManager = fragment.parentFragmentManager
                    val string = fragment.getString(R.string.configure_settings)
                    SimpleDialogHelper.showSimple(
                        fragmentManager,
                        string,
                        fragment.getString(R.string.customize_settings_message),
                        null as String?,
                        null as String?,
                        null,
                        NotificationsDialogCallback(fragment, 2),
                        241
                    )
                }
            }

            else -> {
                // This branch needs a Boolean argument. A null or any other type makes the cast
                // throw, and false does nothing.
                if (p1 as Boolean) {
                    // Missing groups count as zero, so the description then uses the group_count
                    // plural with quantity 0.
                    val groupsSize = fragment.viewModel.groups.value?.size ?: 0
                    // The binding is read again before each use and skipped when null, so a view
                    // that is already gone does not break this path.
                    var binding = fragment.binding
                    if (binding != null) {
                        (binding.descriptionView as android.widget.TextView).text = fragment.resources.getQuantityString(
                            R.plurals.group_count,
                            groupsSize,
                            groupsSize
                        )
                    }
                    var binding2 = fragment.binding
                    if (binding2 != null) {
                        binding2.tertiaryButton.visibility = 8
                    }
                    fragment.lifecycleScope.launch(
                        block = { fragment.notificationGroupsDialogCoroutine() }
                    )
                }
            }
        }
    }
}
