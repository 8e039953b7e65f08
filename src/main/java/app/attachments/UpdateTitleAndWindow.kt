/*
 * Copies the view model's current title into the footer text and, if isValidResource accepts
 * resId, shows a status snackbar. It then calls setLoading(true).
 */
package app.attachments

import app.ui.showStatusSnackbarWithAction
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal fun AttachmentsBottomSheetDialog.updateTitleAndWindow(resId: Int) {
    (binding.footerView as android.widget.TextView).text = viewModel.title.value
    // If the dialog, window or decor view is null, no snackbar is shown.
    if (isValidResource(resId)) bottomSheetDialog?.window?.decorView?.showStatusSnackbarWithAction(
        resId,
        true
    )
    setLoading(true)
}
