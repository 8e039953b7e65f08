/*
 * Sends the ids of the file attachments currently in the view model's list to the delete use case
 * with the "assignments" argument. Attachments of other types are left alone.
 */
package app.submit.assignment

import model.AttachmentType
import com.branelor.attachments.ui.models.AttachmentUI
import kotlinx.coroutines.CoroutineScope

public class UploadFileAttachments(
   private val viewModel: SubmitAssignmentViewModel
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // Deletes the uploaded file attachments unless replyState is true
      if (viewModel.replyState.value != true) {
         // A null or empty list skips the call, but a list with no file attachments still calls
         // deleteAttachments with an empty id list.
         val attachments: List<AttachmentUI>? = viewModel.attachmentsStateLive.value?.takeIf { it.isNotEmpty() }
         if (attachments != null) {
            val files = attachments.filter { it.attachmentType == AttachmentType.FILE }
            val fileIds = files.map { it.id }
            viewModel.deleteAttachmentUseCase.deleteAttachments("assignments", fileIds)
         }
      }
   }
}
