/*
 * Disables the dialog's tertiary and quaternary buttons while the file limit is reached and
 * enables them otherwise.
 */
package app.attachments

import com.branelor.attachments.AttachmentsBottomSheetDialog

internal class ButtonEnabledUpdater(
    private val dialog: AttachmentsBottomSheetDialog,
) {
    operator fun invoke(fileLimitReached: Boolean) {
        dialog.binding.quaternaryButton.isEnabled = !fileLimitReached
        dialog.binding.tertiaryButton.isEnabled = !fileLimitReached
    }
}
