/*
 * Applies a ButtonState to the dialog's buttons. When enabled is true, the gallery, header and
 * camera are disabled. The secondary button's enabled and visible state follow only from hidden.
 */
package app.attachments

import androidx.core.view.isVisible
import com.branelor.attachments.AttachmentsBottomSheetDialog

internal fun AttachmentsBottomSheetDialog.updateButtonStates(buttonState: ButtonState): Unit =
    with(binding) {
        bPhotoGallery.isEnabled = !buttonState.enabled
        headerView.isEnabled = !buttonState.enabled
        secondaryButton.isEnabled = !buttonState.enabled
        bCamera.isEnabled = !buttonState.enabled
        // This overwrites the value set two lines above for the same button.
        secondaryButton.isEnabled = !buttonState.hidden
        secondaryButton.isVisible = !buttonState.hidden
    }
