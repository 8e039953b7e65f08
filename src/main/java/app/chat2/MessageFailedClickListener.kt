/*
 * Click handler for a failed-message dialog: action 0 runs the dialog's resend callback, any other
 * value runs its delete callback, and the dialog is dismissed either way.
 */
package app.chat2

import android.view.View
import com.branelor.chat.ui.MessageFailedBottomSheetDialog

class MessageFailedClickListener(
    private val dialog: MessageFailedBottomSheetDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (this.action != 0) {
            dialog.onDeleteMessageSelected.invoke()
        } else {
            dialog.onResendMessageSelected.invoke()
        }
        dialog.dismiss()
    }
}
