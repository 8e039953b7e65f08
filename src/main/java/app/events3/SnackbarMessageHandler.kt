/*
 * Shows a status snackbar for a UI state's message and does nothing when the state or its message
 * is null.
 */
package app.events3

import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.FormQuestionSingleSelectItemBinding
import app.chat.model2.ClassesUiState
import app.ui.showStatusSnackbarWithDefaults

class SnackbarMessageHandler(private val binding: FormQuestionSingleSelectItemBinding) {
    public fun handle(value: ClassesUiState?) {
        if (value != null) {
            val chatUiState = value.message
            if (chatUiState != null) {
                // The cast throws ClassCastException if the binding root is not a
                // CoordinatorLayout, which is passed as the snackbar's root.
                val root = binding.root as CoordinatorLayout
                showStatusSnackbarWithDefaults(root = root, snackbarMessage = chatUiState, showFirst = true, messageDuration = 12)
            }
        }
    }
}
