/*
 * Reacts to one flag-removal result. onEvent first clears the view model's flag dialog state for
 * every event. A FlagRemovedEvent then unflags the matching message in the thread adapter and
 * shows a success snackbar. FlagRemoveFailedEvent shows an error snackbar, and any other
 * ChatSealedState does nothing more.
 */
package app.chat2

import app.ui.screens.ChatThreadBinding
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chippewahillsmi.R

/**
 * A collector implementation for handling flag removal events in the messages thread fragment.
 */
class FlagRemovalCollector(
    private val event: ChatSealedState,
    private val fragment: MessagesThreadFragment,
    private val binding: ChatThreadBinding
) {
    
    /**
     * Handles flag removal events (Success or Failed)
     */
    suspend fun onEvent() {
        fragment.viewModel.clearFlagDialog()
        
        when (event) {
            is FlagRemovedEvent -> {
                handleSuccessEvent(event.messageId)
            }
            FlagRemoveFailedEvent -> {
                handleFailedEvent()
            }
            else -> {}
        }
    }
    
    private fun handleSuccessEvent(messageId: String) {
        val messages = fragment.messagesThreadAdapter.snapshot()
        // Searches the adapter snapshot by id; a miss gives -1, which takeIf turns into null so no
        // item is touched.
        val index = messages.indexOfFirst { message ->
            message?.id == messageId
        }.takeIf { it >= 0 }
        
        index?.let {
            val message = fragment.messagesThreadAdapter.peek(it)
            // Reads the item at that position again and checks its id before building the
            // unflagged copy with an empty FlagDetailsUI.
            if (message?.id == messageId) {
                val flagMessage = message.copy(isFlagged = false, flagDetails = FlagDetailsUI())
                fragment.messagesThreadAdapter.notifyItemChanged(it, flagMessage)
            }
        }
        
        // Shown whether or not a matching message was found.
        binding.root.showStatusSnackbarWithDefaults(
            message = fragment.getString(R.string.flag_successfully_removed),
            isError = false
        )
    }
    
    private fun handleFailedEvent() {
        binding.root.showStatusSnackbarWithDefaults(
            message = fragment.getString(R.string.flag_fail_removed), 
            isError = true
        )
    }
}
