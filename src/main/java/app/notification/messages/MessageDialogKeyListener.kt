/*
 * Handles back-key release in a messages bottom-sheet dialog: it pops the sheet's navigation back
 * stack and dismisses the dialog only when nothing was left to pop.
 */
package app.notification.messages

import android.content.DialogInterface
import android.view.KeyEvent
import com.branelor.notification.center.ui.messages.NotificationCenterMessagesBottomSheet

class MessageDialogKeyListener(
    val sheet: NotificationCenterMessagesBottomSheet,
    val dialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog2: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // If the event was the back button
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (!sheet.navController.popBackStack()) {
                // Close the dialog
                dialog.dismiss()
            }
            // Consuming the release keeps the dialog's default back handling from also closing it.
            return true
        }
        return false
    }
}
