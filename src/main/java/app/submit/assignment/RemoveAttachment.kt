/*
 * Drops one attachment from the view model's attachment list, and for file attachments also calls
 * the delete use case with the "assignments" argument and the attachment's id.
 */
package app.submit.assignment

import model.AttachmentType
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.CoroutineScope

public class RemoveAttachment(
   private val viewModel: SubmitAssignmentViewModel,
   private val attachment: AttachmentUI
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // The contains check uses equality, but the filter matches by id, so every entry that shares
      // the attachment's id is removed.
      val attachmentsFlow = if (viewModel.attachmentsFlow.value.contains(attachment))
         viewModel.attachmentsFlow
         else
         null
      if (attachmentsFlow != null) {
         attachmentsFlow.value = attachmentsFlow.value.filter { it.id != attachment.id }
      }

      // Only file attachments exist on the server and need deleting there
      if (attachment.attachmentType == AttachmentType.FILE) {
         // This runs even when the attachment was not found in the list.
         viewModel.deleteAttachmentUseCase.deleteAttachments("assignments", listOf(attachment.id))
      }
   }
}
