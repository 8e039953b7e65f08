package com.branelor.forms.ui.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks to confirm sending the answers of [form] (the details screen's submit button): confirmed, the form is handed
 * back as the "Approved" result, which the details screen answers by sending the answers.
 */
class ApprovalDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val form = requireArguments().getSerializable(FORM) as FormItemUI
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.forms_submit_confirmation_title)
            .setMessage(R.string.forms_submit_confirmation_message)
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.form_submit) { _, _ -> setFragmentResult("Approved", bundleOf("form" to form)) }
            .create()
    }

    companion object {
        private const val FORM = "form"

        @JvmStatic
        fun newInstance(form: FormItemUI) = ApprovalDialogFragment().apply { arguments = bundleOf(FORM to form) }
    }
}

/**
 * A form that can't be answered yet: [message] (with the date it opens) and one button, [negativeButtonMessage],
 * which closes the dialog and runs [negativeButtonAction].
 */
class WaitDateDialogFragment : DialogFragment() {

    private var negativeButtonAction: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(TITLE).orEmpty())
            .setMessage(args.getString(MESSAGE).orEmpty())
            .setNegativeButton(args.getString(NEGATIVE).orEmpty()) { _, _ -> negativeButtonAction() }
            .create()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val NEGATIVE = "negativeButtonMessage"

        @JvmStatic
        fun newInstance(
            title: String,
            message: String,
            negativeButtonMessage: String,
            negativeButtonAction: () -> Unit,
        ) = WaitDateDialogFragment().apply {
            arguments = bundleOf(TITLE to title, MESSAGE to message, NEGATIVE to negativeButtonMessage)
            this.negativeButtonAction = negativeButtonAction
        }
    }
}

/** The "sending your answers" dialog of the rooms form screens, shown under [TAG]; [hide] closes it. */
class FormRequestInProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext()).setView(android.widget.ProgressBar(requireContext())).create()

    companion object {
        const val TAG = "FormRequestInProgressDialog"

        @JvmStatic
        fun hide(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}

/** Asks to confirm with a dialog: [title] and [message] (string resources); confirmed, [onConfirm] runs. */
fun showDialog(context: Context, title: Int, message: Int, onConfirm: () -> Unit) {
    MaterialAlertDialogBuilder(context)
        .setTitle(context.getString(title, "", ""))
        .setMessage(context.getString(message, ""))
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(R.string.yes) { _, _ -> onConfirm() }
        .show()
}
