package com.branelor.selectionbottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.selection2.BottomSheetAcceptClickListener
import com.branelor.chippewahillsmi.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * A bottom sheet with a title, a message and accept/cancel buttons: the selection sheet's "save with nothing
 * chosen?" warning (app.selection2.ShowTextDialogCollector). Its arguments: "title", "message", "accept_text" (the
 * accept button's label, OK when absent) and "cancel_button" (the cancel button's label, Cancel when absent). Accept
 * runs [onAcceptDialogAction] and closes the sheet, cancel only closes it (app.selection2.BottomSheetAcceptClickListener).
 */
class BottomSheetTextDialog : BottomSheetDialogFragment() {

    var onAcceptDialogAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_text_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.tv_title).text = args.getString("title").orEmpty()
        view.requireViewById<TextView>(R.id.tv_message).text = args.getString("message").orEmpty()
        view.requireViewById<MaterialButton>(R.id.btn_accept).apply {
            text = args.getString("accept_text") ?: getString(android.R.string.ok)
            setOnClickListener(BottomSheetAcceptClickListener(this@BottomSheetTextDialog, 0))
        }
        view.requireViewById<MaterialButton>(R.id.btn_cancel).apply {
            text = args.getString("cancel_button") ?: getString(android.R.string.cancel)
            setOnClickListener(BottomSheetAcceptClickListener(this@BottomSheetTextDialog, 1))
        }
    }

    /** Sets the sheet's arguments (the release build's name for setArguments). */
    fun c0(args: Bundle) {
        arguments = args
    }

    /** Shows the sheet (the release build's name for show). */
    fun m0(manager: FragmentManager, tag: String?) = show(manager, tag)
}
