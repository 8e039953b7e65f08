/*
 * Bottom sheet of actions for one chat message: toggling translation and handling flags. Callers
 * set message, currentUserId and the three flags before the view is created, because onViewCreated
 * reads them once to choose which rows show and what the translate row says. onCreateView confirms
 * every required view exists and builds a nullable binding, which onDestroyView clears. Each row
 * that can be shown gets a MessageOptionsClickListener with its own event code, 0 to 4.
 */
package com.branelor.chat.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.binding.StudentNotesFragmentBinding
import app.chat2.MessageOptionsClickListener

import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MessageOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Null outside the view's lifetime; the !! reads in onViewCreated depend on onCreateView
     * having set it.
     */
    var binding: StudentNotesFragmentBinding? = null
    /** Called with the option picked (a MessageTypeKind of the thread screen). */
    var onOptionSelected: (Any) -> Unit = {}


    /**
     * These defaults are placeholders: message, currentUserId, isTranslating and isTranslated are
     * read only in onViewCreated, so setting them later does not change what is shown.
     */
    var message: MessageUI = MessageUI()
    var currentUserId: String = ""
    var isTranslating: Boolean = false
    var isTranslated: Boolean = false
    /**
     * When false, onViewCreated hides all three flag rows.
     */
    var canFlag : Boolean = false

    /**
     * Inflates with the fragment's layoutInflater rather than the inflater argument, then checks
     * each required view in order. The first null lookup throws NullPointerException carrying that
     * view's resource name; tv_title must exist but is not passed to the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view =
            layoutInflater.inflate(R.layout.message_options_bottom_sheet_dialog, container, false)
        val btn_remove_flag = c_2.t(R.id.btn_remove_flag, view) as TextView?
        if (btn_remove_flag != null) {
            val btn_report_message = c_2.t(R.id.btn_report_message, view) as TextView?
            if (btn_report_message != null) {
                val btn_report_message_disabled =
                    c_2.t(R.id.btn_report_message_disabled, view) as TextView?
                if (btn_report_message_disabled != null) {
                    val btn_translate_message =
                        c_2.t(R.id.btn_translate_message, view) as TextView?
                    if (btn_translate_message != null) {
                        val tv_details = c_2.t(R.id.tv_details, view) as TextView?
                        if (tv_details != null) {
                            if ((c_2.t(R.id.tv_title, view) as TextView?) != null) {
                                binding = StudentNotesFragmentBinding(
                                    view as LinearLayout,
                                    btn_remove_flag,
                                    btn_report_message,
                                    btn_report_message_disabled,
                                    btn_translate_message,
                                    tv_details,
                                    4
                                )
                                // The report button starts visible; T() sets its final visibility.
                                btn_report_message.visibility = View.VISIBLE.takeIf { canFlag } ?: View.VISIBLE
                                return view
                            } else throw NullPointerException(
                                "Missing required view with ID: ${view.resources.getResourceName(
                                    R.id.tv_title
                                )}"
                            )
                        } else throw NullPointerException(
                            "Missing required view with ID: ${view.resources.getResourceName(
                                R.id.tv_details
                            )}"
                        )
                    } else throw NullPointerException(
                        "Missing required view with ID: ${view.resources.getResourceName(
                            R.id.btn_translate_message
                        )}"
                    )
                } else throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.btn_report_message_disabled
                    )}"
                )
            } else throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    R.id.btn_report_message
                )}"
            )
        } else throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(
                R.id.btn_remove_flag
            )}"
        )

    }

    /**
     * Clears the binding before the superclass tears down the view, so the dialog holds no
     * references to destroyed views.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // While a translation is in progress, only progressView is shown and clickable, with event
        // 0; every other row is hidden.
        if (isTranslating) {
            binding!!.progressView.visibility = View.VISIBLE
            binding!!.emptyStateText.visibility = View.GONE
            binding!!.iconView.visibility = View.GONE
            binding!!.recyclerView.visibility = View.GONE
            (binding!!.listHolder as View).visibility = View.GONE

            binding!!.progressView.setOnClickListener(
                MessageOptionsClickListener(
                    this,
                    event = 0
                )
            )
        } else {
            // Otherwise the translate row's label follows isTranslated: the show-original text
            // once translated, the translate-with-Google text when not. A click sends event 1.
            binding!!.progressView.visibility = View.GONE
            (binding!!.emptyStateText as TextView).text =
                if (isTranslated) getString(R.string.show_original_language) else getString(R.string.translate_with_google)
            binding!!.emptyStateText.setOnClickListener(
                MessageOptionsClickListener(
                    this,
                    event = 1
                )
            )

            // Each flag row's visibility is computed independently; for example, a message flagged
            // by another user hides iconView, shows recyclerView and hides listHolder.
            if (canFlag) {
                // Visible only for an unflagged message whose flag details are unresolved;
                // isFlagged false with isUnresolved true gives VISIBLE.
                binding!!.iconView.visibility =
                    if (message.isFlagged || !message.flagDetails.isUnresolved())
                        View.GONE
                    else
                        View.VISIBLE

                // Visible when someone other than currentUserId flagged the message, or whenever
                // isResolved is true, regardless of who flagged it.
                binding!!.recyclerView.visibility =
                    if ((message.isFlagged && !message.flagDetails.isFlaggedByMe(
                            currentUserId
                        )) || message.flagDetails.isResolved()
                    )
                        View.VISIBLE
                    else
                        View.GONE

                (binding!!.listHolder as View).visibility =
                    if (message.isFlagged && message.flagDetails.isFlaggedByMe(
                            currentUserId
                        ) && message.flagDetails.isUnresolved()
                    )
                        // listHolder shows only when currentUserId flagged the message and it is
                        // still unresolved; isFlagged, flaggedByMe and unresolved all true gives
                        // VISIBLE.
                        View.VISIBLE
                    else
                        View.GONE

                // Listeners are attached even to rows that were just hidden; codes 2, 3 and 4
                // identify iconView, recyclerView and listHolder.
                binding!!.iconView.setOnClickListener(
                    MessageOptionsClickListener(this, 2)
                )

                binding!!.recyclerView.setOnClickListener(
                    MessageOptionsClickListener(this, 3)
                )

                (binding!!.listHolder as View).setOnClickListener(
                    MessageOptionsClickListener(this, 4)
                )
            } else {
                // Without canFlag, all three flag rows are hidden, and the translate row is the
                // only one this method shows.
                binding!!.iconView.visibility = View.GONE
                binding!!.recyclerView.visibility = View.GONE
                (binding!!.listHolder as View).visibility = View.GONE
            }
        }
    }
}
