/*
 * Handles clicks in the message options sheet: every event first closes the dialog and then
 * reports one MessageTypeKind through onOptionSelected, so the callback always runs after
 * dismissal.
 */
package app.chat2

import android.view.View
import com.branelor.chat.ui.MessageOptionsBottomSheetDialog

class MessageOptionsClickListener(
    private val dialog: MessageOptionsBottomSheetDialog,
    private val event: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (event) {
            0 -> {
                dialog.dismiss()
                dialog.onOptionSelected.invoke(MessageTypeKind.File2)
            }

            1 -> {
                // Event 1 reports Poll when the dialog's isTranslated is true and Unknown
                // otherwise.
                if (dialog.isTranslated) {
                    dialog.dismiss()
                    dialog.onOptionSelected.invoke(MessageTypeKind.Poll)
                } else {
                    dialog.dismiss()
                    dialog.onOptionSelected.invoke(MessageTypeKind.Unknown)
                }
            }

            2 -> {
                dialog.dismiss()
                dialog.onOptionSelected.invoke(MessageTypeKind.Text)
            }

            3 -> {
                dialog.dismiss()
                // Event 3 reports Video for a message whose flag details are resolved and Image
                // otherwise; any event other than 0 to 3 reports Link.
                if (dialog.message.flagDetails.isResolved()) {
                    dialog.onOptionSelected.invoke(MessageTypeKind.Video)
                } else {
                    dialog.onOptionSelected.invoke(MessageTypeKind.Image)
                }
            }

            else -> {
                dialog.dismiss()
                dialog.onOptionSelected.invoke(MessageTypeKind.Link)
            }
        }
    }
}
