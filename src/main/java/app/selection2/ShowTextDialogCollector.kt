/*
 * For each ClassesUiState, reads an optional pair of string resource IDs. When the pair is present
 * and its first ID passes StringUtils.x, it opens a BottomSheetTextDialog on the dialog's child
 * fragment manager. That text dialog uses the pair as title and message, the save string as its
 * accept text and a null cancel button.
 */
package app.selection2

import android.os.Bundle
import app.chat.model2.ClassesUiState
import app.rooms.streams.AcceptAction
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.branelor.selectionbottomdialog.BottomSheetTextDialog
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog

class ShowTextDialogCollector(private val dialog: SelectionBottomSheetDialog) :
    suspend (ClassesUiState) -> Unit {
    override suspend fun invoke(uiState: ClassesUiState): Unit {
        // This is an unchecked cast, and a null pair leaves the state without any effect.
        val pair = uiState.a() as Pair<Int, Int>?
        if (pair != null) {
            val title = pair.first
            if (StringUtils.x(title)) {
                val childFragmentManager = dialog.getChildFragmentManager()
                val string = dialog.requireContext().getString(title)
                val string2 = dialog.requireContext().getString(pair.second)
                val string3 = dialog.requireContext().getString(R.string.save)
                // The text dialog's accept click runs this action (see
                // BottomSheetAcceptClickListener type 0).
                val acceptAction = AcceptAction(10, dialog)
                val bottomSheetTextDialog = BottomSheetTextDialog()
                val bundle = Bundle()
                bundle.putString("title", string)
                bundle.putString("message", string2)
                bundle.putString("cancel_button", null)
                // An empty save string is stored as null, not as an empty accept label.
                val acceptText = if (string3.length > 0) string3 else null
                bundle.putString("accept_text", acceptText)
                bottomSheetTextDialog.c0(bundle)
                bottomSheetTextDialog.onAcceptDialogAction = acceptAction
                bottomSheetTextDialog.m0(childFragmentManager, "javaClass")
            }
        }
    }
}
