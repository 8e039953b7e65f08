/*
 * Reacts to flag events on the report-message screen. A removal navigates back to the thread using
 * the screen's nav args, a failed removal shows an error snackbar, and other events are ignored.
 */
package app.chat2

import androidx.constraintlayout.widget.ConstraintLayout
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chippewahillsmi.R
import app.binding.ListItemBinding
import app.ui.showStatusSnackbarWithDefaults

class ReportEventCollector(
    private val binding: ListItemBinding,
    private val fragment: ReportMessageFragment
) {

    suspend fun run(event: FlagEvent) {
        when (event) {
            is FlagRemovedEvent -> {
                fragment.viewModel.navigate(
                    ReportMessageToThreadAction(
                        fragment.navArgs.thread,
                        fragment.navArgs.showNotificationCenterHeader
                    )
                )
            }
            // FlagRemoveFailedEvent is matched by equality, not type, so it is a single object.
            // The root view must be a ConstraintLayout, or the cast throws.
            FlagRemoveFailedEvent -> {
                (binding.root as ConstraintLayout)
                    .showStatusSnackbarWithDefaults(
                        fragment.getString(R.string.flag_message_error),
                        true
                    )
            }
            else -> Unit
        }
    }
}
