/*
 * Maps one chat state event to a UI reaction on the messages thread screen: a bottom-sheet dialog,
 * navigation, a snackbar, an adapter translation update or a view model call. Each instance wraps
 * a single event, so handle is called once per event. Every branch works through the fragment's
 * view model, adapter or child fragment manager.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.screens.ChatThreadBinding
import app.ui.showStatusSnackbarWithAction
import app.ui.showStatusSnackbarWithDefaults
import com.branelor.chat.ui.MessageFailedBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.launch

class ThreadEventHandler(
    private val event: ChatStateBase,
    private val fragment: MessagesThreadFragment,
    private val binding: ChatThreadBinding,
) {
    fun handle() {
        // ErrorEvent and ThreadLoadedEvent match by equality as objects, while the other branches
        // match by type.
        when (event) {
            is MessageDeleteRequested -> RemoveMessageFlagBottomSheetDialog().apply {
                message = event.message
                viewModel = fragment.viewModel
            }.show(
                fragment.childFragmentManager,
                RemoveMessageFlagBottomSheetDialog::class.simpleName,
            )

            is MessageCopied -> fragment.viewModel.navigate(
                ActionMessagesThreadFragmentToReportMessageFragment(
                    event.message,
                    fragment.viewModel.selectedThread.value,
                    fragment.viewModel.showNotificationCenterHeader,
                )
            )

            is MessageIdEvent ->
                fragment.messagesThreadAdapter.resetTranslatedMessage(event.messageId)

            is EditMessageEvent -> {
                // Shows the success snackbar first, then replaces the message's displayed content
                // in the adapter with event.content.
                binding.root.showStatusSnackbarWithAction(R.string.success_translating_message)
                fragment.messagesThreadAdapter.translateMessage(
                    event.messageId,
                    event.content,
                    fragment.requireContext()
                )
            }

            is MessageReplyRequested -> MessageFailedBottomSheetDialog().apply {
                onDeleteMessageSelected = {
                    fragment.viewModel.run {
                        // Deletion runs in the view model's scope, so it continues after the
                        // dialog closes. It only removes a message whose status is 2; for any
                        // other status this choice does nothing.
                        viewModelScope.launch {
                            // 2 is the status of a message that failed to send
                            if (event.message.status == 2) {
                                messagesThreadRepository.deleteMessage(chatMapper.toMessage(event.message))
                            }
                        }
                    }
                }
                // Resend passes the UI message straight to retryMessage with no status check.
                onResendMessageSelected = {
                    fragment.viewModel.retryMessage(event.message)
                }
            }.show(
                fragment.childFragmentManager,
                MessageFailedBottomSheetDialog::class.simpleName,
            )

            ErrorEvent -> binding.root.showStatusSnackbarWithDefaults(
                fragment.getString(R.string.error_banner_content),
                isError = true,
            )

            is MaxParticipantsEvent -> binding.root.showStatusSnackbarWithDefaults(
                fragment.getString(R.string.max_chat_participants_reached),
                isError = true,
            )

            is MessageLongPressed -> fragment.viewModel.run {
                navigate(
                    ThreadToMessageDetailsAction(
                        event.message,
                        selectedThread.value
                    )
                )
            }

            // Message collection starts only once the thread has loaded and is tied to the view
            // lifecycle, so it stops when the view is destroyed.
            ThreadLoadedEvent ->
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.messagesCollectCoroutine() }

            is TranslateMessages ->
                fragment.viewModel.setThread(event.thread)
        }
    }
}
