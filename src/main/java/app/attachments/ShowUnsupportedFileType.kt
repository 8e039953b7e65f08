/*
 * Posts the unsupported file type string to the view model's message, passing true.
 */
package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R

internal fun AttachmentsBottomSheetDialog.showUnsupportedFileType() {
    viewModel.updateMessage(requireActivity().getString(R.string.file_type_not_supported), true)
}
