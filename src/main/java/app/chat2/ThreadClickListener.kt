/*
 * Handles clicks on the thread screen, with the constructor's action number choosing between
 * opening the class selector, closing the enclosing bottom sheet, showing loading, or opening
 * thread info.
 */
package app.chat2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.core.extensions.isTrue
import app.chat.model2.ClassesUiState
import com.branelor.chat.ui.MessagesThreadFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ThreadClickListener(private val fragment: MessagesThreadFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(it: View?) {
        when (action) {
            0 -> {
                fragment.viewModel.classSelectorEvents.value = ClassesUiState(Any(), false)
            }

            // Walks two levels up, NavHostFragment then BottomSheetDialogFragment; a null parent
            // at either level means nothing is dismissed.
            1 -> {
                ((this.fragment.parentFragment as NavHostFragment?)
                    ?.parentFragment as BottomSheetDialogFragment?)
                    ?.dismiss()
            }

            2 -> {
                fragment.viewModel.showLoading.value = true
            }

            else -> {
                // Navigation waits until the thread is loaded; a missing thread id becomes an
                // empty string, and a null schedule list becomes a null array.
                if (fragment.viewModel.isThreadLoaded.value.isTrue()) {
                    fragment.viewModel.navigate(
                        ThreadToThreadInfoAction(
                            threadId = fragment.viewModel.selectedThread.value?.id ?: "",
                            notificationSchedules = fragment.viewModel.notificationSchedules.value
                                ?.toTypedArray()
                        )
                    )
                }
            }
        }
    }
}
