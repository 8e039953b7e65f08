package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R

internal fun AttachmentsBottomSheetDialog.showErrorMessage2() {
    viewModel.postMessage(requireActivity().getString(R.string.error_message), error = true)
}
