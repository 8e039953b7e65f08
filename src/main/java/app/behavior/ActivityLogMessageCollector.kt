/*
 * Shows an activity-log error as a status snackbar with an action, anchored on the binding's root
 * layout.
 */
package app.behavior

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.showStatusSnackbarWithAction
import app.binding.FormBinding as SubtitleBinding
import app.behavior.ShowErrorMessage as ErrorMessage

class ActivityLogMessageCollector(private val binding: SubtitleBinding) {
    suspend fun emit(message: ErrorMessage?) {
        // Callers must pass a non-null message, because null throws NoWhenBranchMatchedException.
        when (message) {
            is ErrorMessage -> (binding.root as ConstraintLayout).showStatusSnackbarWithAction(
                message.message,
                true
            )
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
