/*
 * Posts the file too large string to the view model's message, passing true.
 */
package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R

internal fun AttachmentsBottomSheetDialog.showFileTooLarge() {
    viewModel.updateMessage(requireActivity().getString(R.string.file_too_large), true)
}
