/*
 * Applies a one-shot dialog event. A MessageState and a ResourceState both show a snackbar and
 * copy the same string resource into the view model's message. Both then put the dialog in loading
 * state and refresh its buttons. They differ in the failure flag, the error flag, and whether the
 * footer text is reset to the title.
 */
package app.attachments

import android.widget.TextView
import app.ui.showStatusSnackbarWithAction
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal class DialogStateUpdater(
    private val dialog: AttachmentsBottomSheetDialog,
) {
    operator fun invoke(dialogState: DialogState) {
        when (dialogState) {
            is MessageState -> {
                // With no activity or window, no snackbar is shown, but the message update below
                // still runs.
                dialog.activity?.window?.decorView?.let {
                    it.showStatusSnackbarWithAction(
                        messageRes = dialogState.messageId,
                    )
                }
                dialog.viewModel.updateMessage(
                    message = dialog.requireContext().getString(dialogState.messageId),
                    isError = false
                )
                (dialog.binding.footerView as TextView).text = dialog.viewModel.title.value
                dialog.setLoading(true)
                dialog.refreshButtons()
            }

            is ResourceState -> {
                dialog.activity?.window?.decorView?.let {
                    it.showStatusSnackbarWithAction(
                        messageRes = dialogState.messageId,
                        isFailure = true,
                    )
                }
                dialog.setLoading(true)
                dialog.viewModel.updateMessage(
                    message = dialog.requireContext().getString(dialogState.messageId),
                    isError = true
                )
                dialog.refreshButtons()
            }
        }
    }
}
