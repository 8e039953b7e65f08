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
                actionButton.isEnabled = false
                primaryButton.isEnabled = false
                headerView.isEnabled = false
                secondaryButton.isEnabled = false
                quaternaryButton.isEnabled = false
                tertiaryButton.isEnabled = false

                (footerView as TextView).text =
                    dialog.requireContext().getString(R.string.loading_progress)
            }
        }
}
