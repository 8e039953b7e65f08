/*
 * Opens the attachments screen from the thread info fragment, passing the thread id from the view
 * model's current UI state.
 */
package app.chat.threadinfo

import androidx.navigation.fragment.findNavController
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment

object AttachmentsNavigator {

    fun navigate(frag: ThreadInfoFragment, appState: AppController) = when (appState) {
        AppController.Ready -> {
            // A null thread id becomes an empty string, so navigation still happens.
            frag.findNavController().navigate(
                ActionThreadInfoFragmentToMessagesThreadAttachmentsFragment(
                    frag.viewModel.ui.value.threadId.orEmpty(),
                )
            )
        }
    }
}
