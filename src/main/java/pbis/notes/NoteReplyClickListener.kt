package pbis.notes

import android.view.View
import com.branelor.pbis.behavior.ui.NoteDetailBottomSheet
import com.google.android.material.textfield.TextInputEditText

/**
 * Handles click events for the buttons of the note detail sheet.
 * Mode 0 passes the note and the typed reply to the reply callback, then closes the sheet;
 * any other mode only closes the sheet.
 */
class NoteReplyClickListener(
    private val sheet: NoteDetailBottomSheet,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The reply is read before the sheet is dismissed; the cast throws if fourthView
                // is not a TextInputEditText.
                sheet.onReplyNoteButtonClicked(
                    sheet.note,
                    (sheet.binding.fourthView as TextInputEditText).text.toString()
                )
                sheet.dismiss()
            }
            else -> {
                // Every mode other than 0 closes the sheet without sending anything.
                sheet.dismiss()
            }
        }
    }
}
