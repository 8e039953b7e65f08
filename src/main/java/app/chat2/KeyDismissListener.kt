/*
 * One DialogInterface.OnKeyListener whose kind value picks how target is cast and how the back key
 * is handled. Kind 0 dismisses a RecordAudioMessageFragment. Kind 1 dismisses a
 * RemoveMessageFlagBottomSheetDialog and clears its flag dialog state. Kind 2 cancels and finishes
 * a CropImageActivity. Any other kind dismisses a DocumentsBottomSheetDialog. The Boolean result
 * tells the dialog whether the key was consumed.
 */
package app.chat2

import android.content.DialogInterface
import android.view.KeyEvent
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog
import com.branelor.materials.documents.ui.DocumentsBottomSheetDialog
import com.canhub.cropper.CropImageActivity

/**
 * Back-key listener shared by several dialogs; [kind] selects how [target] is handled.
 */
class KeyDismissListener(private val kind: Int, private val target: Any) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                var handled = false
                // Kind 0 reacts to both the down and up back events, while the other kinds wait
                // for ACTION_UP.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    (target as RecordAudioMessageFragment).dismiss()
                    handled = true
                }
                handled
            }
            1 -> {
                var handled = false
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    val dialog = target as RemoveMessageFlagBottomSheetDialog
                    dialog.dismiss()
                    dialog.viewModel.clearFlagDialog()
                    handled = true
                }
                handled
            }
            2 -> {
                val activity = target as CropImageActivity
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    activity.setResultCancel()
                    activity.finish()
                }
                // Kind 2 returns true for every key, so all keys are consumed, not only back.
                true
            }
            else -> {
                var handled = false
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    (target as DocumentsBottomSheetDialog).dismiss()
                    handled = true
                }
                handled
            }
        }
    }
}
