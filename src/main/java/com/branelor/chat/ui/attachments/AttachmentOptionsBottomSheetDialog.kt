/*
 * Bottom sheet that lists actions for one chat message and shows only those that fit the message's
 * flag state and the current user. The caller fills message, showStatus, canReport, currentUserId
 * and actions, and onViewCreated reads them once, so later changes don't alter what is shown.
 * onCreateView inflates the layout, checks each required view and keeps them in binding.
 * onViewCreated sets visibilities and gives six views each a click listener with its own index
 * from 0 to 5. onAttachmentOptionSelected passes such an index on to actions and does nothing
 * while actions is null.
 */
package com.branelor.chat.ui.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.attachments.ui.AttachmentOptionClickListener
import app.binding.ListItemBinding
import app.chat2.ChatListLambda
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView

class AttachmentOptionsBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Defaults to a plain MessageUI(), so a sheet shown without a message set decides visibility
     * from that default.
     */
    var message: MessageUI = MessageUI()
    /**
     * When true, the status branch wins and canReport is never consulted.
     */
    var showStatus: Boolean = false
    var canReport: Boolean = false
    /**
     * Compared with the flag details to tell this user's flags from other users' flags; empty by
     * default.
     */
    var currentUserId: String = ""
    var actions: ChatListLambda? = null
    /** Hands the option chosen (AttachmentOptionClickListener) to [actions]. */
    val onAttachmentOptionSelected: (Int) -> Unit get() = { actions?.invoke(it) }

    /**
     * Set in onCreateView, which runs before onViewCreated, so the lateinit is filled by the time
     * it is read.
     */
    private lateinit var binding: ListItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null result for any listed id throws at once and names the resource; the title is
        // checked but not kept.
        val view = layoutInflater.inflate(R.layout.attachment_options_bottom_sheet_dialog, container, false).also {
            // Error for a required view that the layout lacks
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))

            val btnDownloadAttachment = c_2.t(R.id.btn_download_attachment, it) as TextView?
                ?: throw missingView(R.id.btn_download_attachment)
            val btnPreviewAttachment = c_2.t(R.id.btn_preview_attachment, it) as TextView?
                ?: throw missingView(R.id.btn_preview_attachment)
            val btnRemoveFlag = c_2.t(R.id.btn_remove_flag, it) as TextView?
                ?: throw missingView(R.id.btn_remove_flag)
            val btnReportAttachment = c_2.t(R.id.btn_report_attachment, it) as MaterialTextView?
                ?: throw missingView(R.id.btn_report_attachment)
            val btnReportAttachmentDisabled = c_2.t(R.id.btn_report_attachment_disabled, it) as MaterialTextView?
                ?: throw missingView(R.id.btn_report_attachment_disabled)
            val tvDetails = c_2.t(R.id.tv_details, it) as TextView? ?: throw missingView(R.id.tv_details)
            c_2.t(R.id.tv_title, it) as TextView? ?: throw missingView(R.id.tv_title)

            val binding =
                ListItemBinding(
                    it as LinearLayout,
                    btnDownloadAttachment,
                    btnPreviewAttachment,
                    btnRemoveFlag,
                    btnReportAttachment,
                    btnReportAttachmentDisabled,
                    tvDetails,
                )
            // Inside also the receiver is still the dialog, so this assigns the fragment's
            // lateinit and not a view field.
            this.binding = binding
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // Only fifthView, secondView, thirdView and fourthView get their visibility set here;
            // sixthView and firstView keep whatever the layout gives them.
            when (showStatus) {
                // In status mode, fifthView shows and the three flag-related views hide.
                true -> {
                    (fifthView as TextView).visibility = View.VISIBLE
                    (secondView as TextView).visibility = View.GONE
                    (fourthView as MaterialTextView).visibility = View.GONE
                    (thirdView as MaterialTextView).visibility = View.GONE
                }
                else -> {
                    (fifthView as TextView).visibility = View.GONE

                    // Without canReport, all three flag-related views hide whatever state the
                    // message is in.
                    when (canReport) {
                        true -> {
                             (thirdView as MaterialTextView).visibility = when {
                                // Visible only for a message that is not flagged and whose flag
                                // details are unresolved.
                                message.isFlagged.not() && message.flagDetails.isUnresolved() -> View.VISIBLE
                                else -> View.GONE
                            }

                             (fourthView as MaterialTextView).visibility = when {
                                 // && binds tighter than ||, so this reads as (flagged and not by
                                 // me) or resolved. For example, a message flagged by another user
                                 // and still unresolved shows this view, and any resolved flag
                                 // shows it too.
                                 message.isFlagged && message.flagDetails.isFlaggedByMe(currentUserId).not() || message.flagDetails.isResolved() -> View.VISIBLE
                                 else -> View.GONE
                             }

                            (secondView as TextView).visibility = when {
                                // Needs all three: flagged, flagged by currentUserId, and
                                // unresolved. For example, an unresolved flag raised by
                                // currentUserId shows only this view of the three, because both
                                // checks above are false for it.
                                message.isFlagged && message.flagDetails.isFlaggedByMe(currentUserId) && message.flagDetails.isUnresolved() -> View.VISIBLE
                                else -> View.GONE
                            }
                        }
                        else -> {
                            (thirdView as MaterialTextView).visibility = View.GONE
                            (fourthView as MaterialTextView).visibility = View.GONE
                            (secondView as TextView).visibility = View.GONE
                        }
                    }
                }
            }

            (fifthView as TextView).setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 0))
            (thirdView as MaterialTextView).setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 1))
            (fourthView as MaterialTextView).setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 2))
            (secondView as TextView).setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 3))
            (sixthView as TextView).setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 4))
            (firstView as TextView).setOnClickListener(AttachmentOptionClickListener(this@AttachmentOptionsBottomSheetDialog, 5))
        }
    }
}
