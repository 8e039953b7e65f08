/*
 * Posts the generic error string to the view model's message with the flag true.
 */
package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R

internal fun AttachmentsBottomSheetDialog.showErrorMessage2() {
    viewModel.updateMessage(requireActivity().getString(R.string.error_message), true)
}
