/*
 * Maps a tapped row of the attachment options bottom sheet, picked by its fixed optionIndex, to an
 * integer code sent through the dialog's onAttachmentOptionSelected callback, and dismisses the
 * sheet in every branch.
 */
package app.attachments.ui

import android.view.View
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog

public class AttachmentOptionClickListener(public val dialog: AttachmentOptionsBottomSheetDialog,  public val optionIndex: Int) : View.OnClickListener {
    override fun onClick(item: View) {
        when (optionIndex) {
            // Index 0 is the only case that fires the callback before dismissing; every other
            // index dismisses first.
            0 -> {
                dialog.onAttachmentOptionSelected.invoke(7);
                dialog.dismiss();
            }

            1 -> {
                dialog.dismiss();
                dialog.onAttachmentOptionSelected.invoke(3);
            }

            2 -> {
                dialog.dismiss();

                val flagDetails = dialog.message.flagDetails
                // Needs dialog.message.flagDetails to be non-null, since the !! throws otherwise,
                // after the sheet is already dismissed; a resolved state sends 6, an unresolved
                // one sends 5.
                val isResolved = flagDetails!!.isResolved()
                if (isResolved) {
                    dialog.onAttachmentOptionSelected.invoke(6)
                } else {
                    dialog.onAttachmentOptionSelected.invoke(5)
                }
            }

            3 -> {
                dialog.dismiss();
                dialog.onAttachmentOptionSelected.invoke(4);
            }

            4 -> {
                dialog.dismiss();
                dialog.onAttachmentOptionSelected.invoke(2);
            }

            else -> {
                // Any index other than 0 to 4, negative ones included, lands here and sends 1.
                dialog.dismiss();
                dialog.onAttachmentOptionSelected.invoke(1);
            }
        }
    }
}
