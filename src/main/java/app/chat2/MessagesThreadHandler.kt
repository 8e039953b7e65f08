/*
 * Turns callbacks from the thread screen into view-model updates and dialogs, with the
 * constructor's action number choosing the branch in invoke. Branches 0, 3 and 4 write the
 * incoming value into view-model state, 1 and 2 build and show dialogs, and any other number reads
 * the value as a WorkInfo. Each branch casts the value to its own type, so a handler only works
 * with a callback of the matching type.
 */
package app.chat2

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import androidx.lifecycle.viewModelScope
import app.attachments.ActionClickListener
import app.callbacks.FeedRenderer
import app.core.extensions.orFalse
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.files.download.FileType
import androidx.work.WorkInfo as SyncResult
import androidx.work.WorkInfo.State as SyncStatus
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.launch
import java.io.File

class MessagesThreadHandler(private val fragment: MessagesThreadFragment, private val action: Int) :
    (Any?) -> Unit {

    /** The voice message sheet's close button: the sheet (a child of the thread screen) goes away, nothing kept. */
    fun onReset() {
        // Dismisses every RecordAudioMessageFragment among the child fragments, so more than one
        // open sheet is closed in full.
        fragment.childFragmentManager.fragments
            .filterIsInstance<com.branelor.chat.ui.RecordAudioMessageFragment>()
            .forEach { it.dismiss() }
    }

    /** The voice message sheet's redo button: the recording is dropped and a new sheet opens to record again. */
    fun resetRecording() {
        onReset()
        // The new sheet is given this handler as its messagesThreadHandler before it is shown
        // under the same tag.
        com.branelor.chat.ui.RecordAudioMessageFragment().also { it.messagesThreadHandler = this }
            .show(fragment.childFragmentManager, "RecordAudioMessageFragment")
    }

    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                // A null list does nothing; the cast does not check element types, so a wrong
                // element only fails when its mimeType is read.
                val attachments = it as List<Attachment>?
                if (attachments != null) {
                    val viewModel = fragment.viewModel
                    attachments.map { attachment ->
                        when (FileType.parse(attachment.mimeType)) {
                            FileType.IMAGE -> {
                                val attachmentUI = viewModel.mapper.toAttachmentUI(attachment)
                                // The selection is rebuilt from its current value for every image
                                // and written back, so images in one batch add up: with 9 selected
                                // and 3 new images, the first makes 10 and the other two each emit
                                // MaxAttachmentsReached.
                                val selected = ArrayList<AttachmentUI>()
                                selected.addAll(viewModel.selectedAttachments.value ?: emptyList())
                                // At most 10 images can be selected at once
                                if (selected.size < 10) {
                                    // An image already selected, by equality, is not added twice.
                                    if (!selected.contains(attachmentUI)) {
                                        selected.add(attachmentUI)
                                    }
                                } else {
                                    viewModel.viewModelScope.launch { viewModel.pagingState.emit(ChatThreadViewModel.MaxAttachmentsReached) }
                                }
                                viewModel.selectedAttachments.value = selected
                            }

                            else -> {
                                // Files that are not images skip the cap and the duplicate check
                                // here and go through addAttachment.
                                viewModel.addAttachment(
                                    attachment = viewModel.mapper.toAttachmentUI(attachment)
                                )
                            }
                        }
                    }
                }
            }

            1 -> {
                val fragment = fragment
                val context = fragment.requireContext()
                // The two suppliers differ only by kind: 0 for the accept button, 1 for the
                // dismiss button.
                val acceptAction = FragmentActionSupplier(
                    fragment = fragment,
                    kind = 0
                )
                val declineAction = FragmentActionSupplier(
                    fragment = fragment,
                    kind = 1
                )

                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.translation_confirmation_dialog, null, false)
                val dialog = DialogBuilder(context)
                    .setView(layout)
                    .create()
                // Gravity is set on the window before show; if the dialog has no window this step
                // is skipped.
                val window = dialog.window
                val lp = window?.attributes
                lp?.gravity = Gravity.TOP
                window?.attributes = lp

                // Both buttons get the dialog itself as data, with action id 21 for dismiss and 22
                // for accept; the !! throws if the layout lacks the button.
                layout.findViewById<Button>(R.id.dismissTranslationsBanner)!!
                    .setOnClickListener(
                        ActionClickListener(
                            actionId = 21,
                            target = declineAction,
                            data = dialog
                        )
                    )
                val acceptButton = layout.findViewById<Button>(R.id.turnOnTranslations)!!
                acceptButton.setOnClickListener(
                    ActionClickListener(
                        actionId = 22,
                        target = acceptAction,
                        data = dialog
                    )
                )
                dialog.show()
            }

            2 -> {
                val message = it as MessageUI
                val fragmentManager = fragment.childFragmentManager
                // The value is null when no thread is selected, and orFalse is applied to it.
                val translationEnabled = fragment.viewModel.selectedThread.value?.translateMessages.orFalse()
                val userId = fragment.viewModel.userId
                val translated = message.isTranslated
                // canFlag is false when the author's userId equals the current user's, so flagging
                // is offered only on other users' messages.
                val isOwnMessage = message.createdBy.userId == fragment.viewModel.userId
                val onOptionSelected = FeedRenderer(7, fragment, message)
                val dialog = MessageOptionsBottomSheetDialog()
                dialog.isTranslating = translationEnabled
                dialog.currentUserId = userId
                dialog.message = message
                dialog.isTranslated = translated
                dialog.canFlag = !isOwnMessage
                // The sheet's option callback forwards to a FeedRenderer built with code 7 and
                // this message.
                dialog.onOptionSelected = { onOptionSelected(it) }
                dialog.show(fragmentManager, MessageOptionsBottomSheetDialog::class.simpleName)
            }

            3 -> {
                // A value that is not a File throws on the cast; branch 4 does the same for a
                // non-String.
                fragment.viewModel.fileEvents.value = it as File
            }

            4 -> {
                fragment.viewModel.searchQuery.value = it as String
            }

            else -> {
                // Only the FAILED state triggers refreshData; every other work state is ignored.
                val result = it as SyncResult
                if (result.state == SyncStatus.FAILED) {
                    fragment.viewModel.refreshData()
                }
            }
        }
    }
}
