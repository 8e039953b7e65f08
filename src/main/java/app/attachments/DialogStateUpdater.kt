package app.attachments

import app.ui.showStatusSnackbarWithAction
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal class DialogStateUpdater(
    private val dialog: AttachmentsBottomSheetDialog,
) {
    operator fun invoke(dialogState: DialogState) {
        when (dialogState) {
            is MessageState -> {
                dialog.activity?.window?.decorView?.let {
                    it.showStatusSnackbarWithAction(
                        message = dialogState.messageId,
                    )
                }
                dialog.viewModel.postMessage(
                    message = dialog.requireContext().getString(dialogState.messageId),
                    isError = false
                )
                dialog.binding.footerView.text = dialog.viewModel.title.value
                dialog.setLoading(true)
                dialog.refreshButtons()
            }

            is ResourceState -> {
                dialog.activity?.window?.decorView?.let {
                    it.showStatusSnackbarWithAction(
                        message = dialogState.messageId,
                        isError = true,
                    )
                }
                dialog.setLoading(true)
                dialog.viewModel.postMessage(
                    message = dialog.requireContext().getString(dialogState.messageId),
                    isError = true
                )
                dialog.refreshButtons()
            }
        }
    }
}
