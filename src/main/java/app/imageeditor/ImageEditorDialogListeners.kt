package app.imageeditor

import android.content.DialogInterface
import com.branelor.imageeditor.ImageEditorActivity

/** The delete question's cancel button (kind 1): the dialog closes and nothing changes. */
internal class DeleteConfirmListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

/**
 * The delete question's delete button (kind 0): the image shown is taken out of the edits; the view model then
 * selects the first one left, or reports that none is left (the editor then closes with what remains).
 */
internal class ExitDialogListener(private val activity: ImageEditorActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = activity.viewModel
        val index = viewModel.edits.value?.indexOfFirst { it.selected }?.takeIf { it >= 0 }
            ?: viewModel.selectedEditView.value?.position?.takeIf { it >= 0 } ?: 0
        if (!viewModel.edits.value.isNullOrEmpty()) viewModel.removeEditAt(index)
        dialog.dismiss()
    }
}
