package app.chat2

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import androidx.lifecycle.viewModelScope
import app.attachments.ActionClickListener
import app.callbacks.IndexedCallback
import app.dialogs.DialogBuilder
import app.files.download.FileType
import app.sync.SyncResult
import app.sync.SyncStatus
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

    override fun invoke(it: Any?) {
        when (action) {
            0 -> {
                val attachments = it as List<Attachment>?
                if (attachments != null) {
                    val viewModel = fragment.viewModel
                    attachments.map { attachment ->
                        when (FileType.parse(attachment.mimeType)) {
                            FileType.IMAGE -> {
                                val attachmentUI = viewModel.mapper.toAttachmentUI(attachment)
                                val selected = ArrayList<AttachmentUI>()
                                selected.addAll(viewModel.selectedAttachments.value ?: emptyList())
                                // At most 10 images can be selected at once
                                if (selected.size < 10) {
                                    if (!selected.contains(attachmentUI)) {
                                        selected.add(attachmentUI)
                                    }
                                } else {
                                    viewModel.viewModelScope.launch(block = ImageLimitExceeded(viewModel))
                                }
                                viewModel.selectedAttachments.value = selected
                            }

                            else -> {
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
                val acceptAction = FragmentActionSupplier(
                    fragment = fragment,
                    actionId = 0
                )
                val declineAction = FragmentActionSupplier(
                    fragment = fragment,
                    actionId = 1
                )

                val layout = LayoutInflater.from(context)
                    .inflate(R.layout.translation_confirmation_dialog, null, false)
                val dialog = DialogBuilder(context)
                    .setView(layout)
                    .create()
                val window = dialog.window
                val lp = window?.attributes
                lp?.gravity = Gravity.TOP
                window?.attributes = lp

                layout.findViewById<Button>(R.id.dismissTranslationsBanner)
                    .setOnClickListener(
                        ActionClickListener(
                            linkType = 21,
                            action = declineAction,
                            dialog = dialog
                        )
                    )
                val acceptButton = layout.findViewById<Button>(R.id.turnOnTranslations)
                acceptButton.setOnClickListener(
                    ActionClickListener(
                        linkType = 22,
                        action = acceptAction,
                        dialog = dialog
                    )
                )
            }

            2 -> {
                val message = it as MessageUI
                val fragmentManager = fragment.childFragmentManager
                val translationEnabled = fragment.viewModel.translationPreferences.isEnabled()
                val userId = fragment.viewModel.userState.value.userId
                val translated = message.isTranslated
                val isOwnMessage = message.createdBy.userId == fragment.viewModel.userState.value.userId
                val onOptionSelected = IndexedCallback(7, fragment, message)
                val dialog = MessageOptionsBottomSheetDialog()
                dialog.translationEnabled = translationEnabled
                dialog.userId = userId
                dialog.message = message
                dialog.isTranslated = translated
                dialog.isOwnMessage = isOwnMessage
                dialog.onOptionSelected = onOptionSelected
                dialog.show(fragmentManager, MessageOptionsBottomSheetDialog::class.simpleName)
            }

            3 -> {
                fragment.viewModel.fileEvents.value = it as File
            }

            4 -> {
                fragment.viewModel.searchQuery.value = it as String
            }

            else -> {
                val result = it as SyncResult
                if (result.status == SyncStatus.FAILED) {
                    fragment.viewModel.refreshData()
                }
            }
        }
    }
}
