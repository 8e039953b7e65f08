/*
 * Disables all six dialog controls while loading and enables them again afterwards. The footer
 * text switches between a loading string and the view model's title.
 */
package app.attachments

import android.widget.TextView
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.chippewahillsmi.R

internal class LoadingStateUpdater(
    private val dialog: AttachmentsBottomSheetDialog
) {
    operator fun invoke(isLoading: Boolean?) =
        isLoading?.let {
            with(dialog.binding) {
                actionButton.isEnabled = !it
                primaryButton.isEnabled = !it
                headerView.isEnabled = !it
                secondaryButton.isEnabled = !it
                quaternaryButton.isEnabled = !it
                tertiaryButton.isEnabled = !it

                (footerView as TextView).text =
                    if (it) dialog.requireContext().getString(R.string.loading_progress) else dialog.viewModel.title.value
            }
        }
}
