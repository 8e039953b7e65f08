/*
 * Builds a bottom sheet that shows one note's title, teacher and class names and content, with
 * optional reply controls. onCreateView inflates the layout, gathers the required child views into
 * a ScreenBinding and makes the window resize for the keyboard. onViewCreated then fills those
 * views from note and wires up the reply input and buttons. onCreateDialog makes the sheet open
 * fully expanded. The caller must set note, and may set showMessageControls and noteListener,
 * before the sheet's view is created, because onViewCreated reads them once; a typed reply reaches
 * the caller only through noteListener.
 */
package com.branelor.pbis.behavior.ui

import app.attachments.MultiFieldTextWatcher
import app.binding.views.ScreenBinding
import app.forms.callbacks.SliderTouchListener as BundleCallbackDispatcher
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import pbis.model.Note
import pbis.notes.NoteReplyClickListener

class NoteDetailBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read once in onViewCreated: false hides the reply input wrapper, both buttons and two more
     * binding views together, and changing it after the view exists has no effect.
     */
    var showMessageControls: Boolean = true

    /**
     * Receives the note and the reply text; while it is null, replies are dropped.
     */
    var noteListener: BundleCallbackDispatcher? = null

    /**
     * Must be assigned before the view is created, otherwise onViewCreated dismisses the sheet
     * straight away.
     */
    lateinit var note: Note

    /**
     * Assigned only when every required child view was found in onCreateView; onViewCreated reads
     * it without checking.
     */
    lateinit var binding: ScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter;
        // attachToRoot false leaves attaching the view to the dialog.
        val view = layoutInflater.inflate(R.layout.note_detail_bottom_sheet, container, false)
        // Each required child is looked up in turn; the first missing one ends the block and is reported below.
        var missingId = R.id.btnCancelMessage
        // return@run leaves only this block, so control falls through to the throw below with
        // missingId still naming the absent view; for example, if svNote is missing, missingId is
        // R.id.svNote when the block ends.
        run {
            val btnCancelMessage = c_2.t(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.btnSendMessage
            val btnSendMessage = c_2.t(missingId, view) as MaterialButton? ?: return@run
            missingId = R.id.coordinatorLayout
            // The result is discarded: this lookup only checks that the view exists.
            c_2.t(missingId, view) as ConstraintLayout? ?: return@run
            missingId = R.id.divider
            c_2.t(missingId, view) as MaterialDivider? ?: return@run
            missingId = R.id.etMessageText
            val etMessageText = c_2.t(missingId, view) as TextInputEditText? ?: return@run
            missingId = R.id.noteMessageSeparator
            val noteMessageSeparator = c_2.t(missingId, view) ?: return@run
            missingId = R.id.svNote
            c_2.t(missingId, view) as NestedScrollView? ?: return@run
            missingId = R.id.tilMessageWrapper
            val tilMessageWrapper = c_2.t(missingId, view) as TextInputLayout? ?: return@run
            missingId = R.id.tvCharactersCount
            c_2.t(missingId, view) as AppCompatTextView? ?: return@run
            missingId = R.id.tvClassTeacherNames
            val tvClassTeacherNames = c_2.t(missingId, view) as TextView? ?: return@run
            missingId = R.id.tvNoteContent
            val tvNoteContent = c_2.t(missingId, view) as TextView? ?: return@run
            missingId = R.id.tvSendMessage
            val tvSendMessage = c_2.t(missingId, view) as AppCompatTextView? ?: return@run
            missingId = R.id.tv_title
            val tvTitle = c_2.t(missingId, view) as TextView? ?: return@run
            // Throws ClassCastException if the layout root is not a CoordinatorLayout.
            val root = view as CoordinatorLayout
            val noteBinding = ScreenBinding(
                root,
                btnCancelMessage,
                btnSendMessage,
                etMessageText,
                noteMessageSeparator,
                tilMessageWrapper,
                tvClassTeacherNames,
                tvNoteContent,
                tvSendMessage,
                tvTitle
            )
            // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the reply field
            // is not hidden behind it.
            dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            binding = noteBinding
            // Returns from onCreateView from inside run, so the throw is skipped.
            return root
        }
        // Reached only after a lookup produced null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dismiss() returns Unit, so this line closes the sheet and also stops setup before any
        // binding view is read.
        if (!::note.isInitialized) return dismiss()
        (binding.holder as TextView).apply {
            text = note.title
        }
        (binding.footerView as TextView).text = (binding.holder as TextView).context.getString(
            R.string.title_notes_teacher_class_names,
            note.teacherName,
            note.className
        )
        // All five visibility switches use the same flag, so the reply controls are shown or
        // hidden as a group.
        binding.extraView.visibility =
            if (showMessageControls) View.VISIBLE else View.GONE
        (binding.titleView as AppCompatTextView).visibility =
            if (showMessageControls) View.VISIBLE else View.GONE
        (binding.thirdView as TextInputLayout).visibility =
            if (showMessageControls) View.VISIBLE else View.GONE
        (binding.secondView as MaterialButton).visibility =
            if (showMessageControls) View.VISIBLE else View.GONE
        (binding.firstView as MaterialButton).visibility =
            if (showMessageControls) View.VISIBLE else View.GONE
        (binding.listView as TextView).text = note.content
        (binding.fourthView as TextInputEditText).addTextChangedListener(
            MultiFieldTextWatcher(7, this)
        )
        (binding.firstView as MaterialButton).setOnClickListener(NoteReplyClickListener(this, 0))
        (binding.secondView as MaterialButton).setOnClickListener(NoteReplyClickListener(this, 1))
    }

    /** The reply button: hands the note and the typed reply to the screen's note listener (sent as a message). */
    fun onReplyNoteButtonClicked(note: Note, message: String) {
        // The safe call means a missing listener silently ignores the reply.
        noteListener?.invoke(note, message)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog; apply returns
        // that same dialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed set, dragging down from expanded hides the sheet instead of
            // stopping at the peek height.
            behavior.skipCollapsed = true
            // Set before the dialog is shown, so the sheet opens fully expanded.
            behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
