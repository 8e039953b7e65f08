package app.submit.assignment

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.attachments.AttachmentLink
import app.helpers.AppDataHelper
import app.ui.showStatusSnackbar
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chippewahillsmi.R
import com.branelor.submit.assignment.SubmitAssignmentFragment
import kotlinx.coroutines.flow.update

/**
 * Follows a navigation request of the submit screen's view model: the attachment picker opens as the attachments
 * sheet over the screen, any other direction is navigated to.
 */
fun SubmitAssignmentFragment.follow(direction: NavDirections) {
    if (direction.actionId != R.id.action_submit_assignment_to_attachments_picker) return findNavController().navigate(direction)
    AttachmentsBottomSheetDialog().apply {
        // the response's files go to the assignments' attachments; photos, documents and links (web and Google Drive)
        arguments = bundleOf("sectionName" to "assignments", "formsAttachmentLimit" to 10, "hideLinks" to false)
        // what the sheet uploaded and the links typed in it are added to the response's attachments (a link by its address)
        attachmentListener = { uploaded ->
            this@follow.viewModel.attachmentsFlow.update { it + (uploaded as List<*>).map { a -> AppDataHelper.toAttachmentUI(a as Attachment) } }
        }
        linkListener = { links ->
            this@follow.viewModel.attachmentsFlow.update { it + (links as List<*>).map { link -> (link as AttachmentLink).url.let { url -> AttachmentUI(url, url, url, "LINK") } } }
        }
        statusListener = { message, isError -> this@follow.view?.showStatusSnackbar(message as String, isError as Boolean) }
    }.show(childFragmentManager, "AttachmentsBottomSheetDialog")
}
