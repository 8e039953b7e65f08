/*
 * Shows a form for reporting a chat message: a reason picked from a radio group, a text field with
 * a character counter, and a submit button. onCreateView inflates the layout, requires every
 * listed view to exist and keeps the ones used later in binding. onViewCreated then attaches
 * listeners and ties the view model's streams to the view lifecycle. The draft report lives in
 * reportDraft: its id comes from the navigation argument and its reason type from
 * onReasonSelected. Both typing and a reason change end in updateCharacterCount, which refreshes
 * the counter and passes the count to the view model after a short delay.
 */
package com.branelor.chat.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.attachments.ActionClickListener
import app.attachments.MultiFieldTextWatcher
import app.binding.ListItemBinding
import app.breadcrumb.ClickHandler
import app.chat2.ChatThreadViewModel
import app.chat2.DelayedScrollTask
import app.chat2.ReportEventCollector
import app.chat2.ReportMessageCollector
import app.chat2.ReportMessageFragmentArgs
import chat.ReportReason
import app.chat2.ReportReasonListener
import app.chat2.ReportSubmitButtonState
import app.chat2.SubmitButtonEnabledState
import app.chat.models.FlagMessageForm
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.bumptech.glide.c_2
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import java.util.Timer

class ReportMessageFragment : Hilt_ReportMessageFragment() {

    /**
     * Null until onCreateView builds it; every later use goes through ?., so a call made before
     * then does nothing.
     */
    private var binding: ListItemBinding? = null
    val navArgs by navArgs<ReportMessageFragmentArgs>()
    val viewModel by viewModels<ChatThreadViewModel>()
    /**
     * Starts with two empty strings. onViewCreated sets the id and onReasonSelected sets the
     * reason type, so until a reason is picked the reason type stays empty.
     */
    private val reportDraft = FlagMessageForm("", "")
    /** The report being written (its message id and reason type), as the submit click reads it. */
    val report: FlagMessageForm get() = reportDraft

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is built and checked before it is returned, so a layout that lacks any listed
        // id fails here rather than at a later click.
        return inflater.inflate(R.layout.fragment_report_message, container, false).also {
            // Error for a required view that the layout lacks
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))

            // A null result for an id throws at once and names the resource. Views that are
            // checked but not kept (the icon, the input layout, the four radio buttons, the scroll
            // container and two labels) must still be present.
            val btnSubmitReport = c_2.t(R.id.btn_submit_report, it) as MaterialButton?
                ?: throw missingView(R.id.btn_submit_report)
            val etReport = c_2.t(R.id.et_report, it) as RequiredFieldTextInputEditText?
                ?: throw missingView(R.id.et_report)
            c_2.t(R.id.iv_flagged_icon, it) as ImageView? ?: throw missingView(R.id.iv_flagged_icon)
            c_2.t(R.id.message_text_intput_layout, it) as TextInputLayout?
                ?: throw missingView(R.id.message_text_intput_layout)
            c_2.t(R.id.rb_bullyng, it) as RadioButton? ?: throw missingView(R.id.rb_bullyng)
            c_2.t(R.id.rb_illegal, it) as RadioButton? ?: throw missingView(R.id.rb_illegal)
            c_2.t(R.id.rb_inappropiate, it) as RadioButton? ?: throw missingView(R.id.rb_inappropiate)
            c_2.t(R.id.rb_other, it) as RadioButton? ?: throw missingView(R.id.rb_other)
            c_2.t(R.id.report_message_container, it) as NestedScrollView?
                ?: throw missingView(R.id.report_message_container)
            val rgEventType = c_2.t(R.id.rg_event_type, it) as RadioGroup?
                ?: throw missingView(R.id.rg_event_type)
            val toolbar = c_2.t(R.id.toolbar, it) as MaterialToolbar? ?: throw missingView(R.id.toolbar)
            c_2.t(R.id.tv_additional_info, it) as TextView? ?: throw missingView(R.id.tv_additional_info)
            val tvReason = c_2.t(R.id.tv_reason, it) as TextView? ?: throw missingView(R.id.tv_reason)
            val tvReportCharacterCount = c_2.t(R.id.tv_report_character_count, it) as MaterialTextView?
                ?: throw missingView(R.id.tv_report_character_count)
            c_2.t(R.id.tv_title, it) as TextView? ?: throw missingView(R.id.tv_title)

            val binding = ListItemBinding(
                it as ConstraintLayout,
                btnSubmitReport,
                etReport,
                rgEventType,
                toolbar,
                tvReason,
                tvReportCharacterCount,
            )
            // Stored on the fragment so that onViewCreated, onResume and the update methods all
            // reach the same views.
            this@ReportMessageFragment.binding = binding
        }
    }

    override fun onResume() {
        // Asks the root to lay out again each time the fragment returns to the foreground.
        super.onResume()
        (binding?.root as ConstraintLayout?)?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties messageResult and navigation to the view lifecycle, and the navigation handler
        // passes each value straight to the nav controller. These run before binding is checked,
        // so they are set up even when binding is null.
        android.support.v4.media.session.c_2.X(viewModel.messageResult, viewLifecycleOwner, ReportMessageCollector(this, null), 6)
        android.support.v4.media.session.c_2.X(viewModel.navigation, viewLifecycleOwner) { findNavController().navigate(it) }

        // The whole block is skipped if binding is null, and that includes setting the report id.
        binding?.run {
            with(SpannableString(getString(R.string.report_reason))) {
                // Colours only the character at index 18 red. The report_reason string must be at
                // least 19 characters long, or setSpan throws.
                setSpan(ForegroundColorSpan(Color.RED), 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                (flaggedIconView as TextView).text = this
            }
            (captionView as RadioGroup).setOnCheckedChangeListener(ReportReasonListener(this@ReportMessageFragment))
            (attachmentData as RequiredFieldTextInputEditText).addTextChangedListener(MultiFieldTextWatcher(4, this@ReportMessageFragment))
            (buttonOptions as MaterialButton).setOnClickListener(ActionClickListener(8, this@ReportMessageFragment, this))
            // The submit state, report events and enabled state are each tied to
            // viewLifecycleOwner rather than the fragment, so they follow the view's lifetime.
            android.support.v4.media.session.c_2.X(viewModel.submitButtonState, viewLifecycleOwner, ReportSubmitButtonState(this, null, this@ReportMessageFragment), 6)
            android.support.v4.media.session.c_2.X(viewModel.reportEvents, viewLifecycleOwner, ReportEventCollector(this, this@ReportMessageFragment)::run, 6)
            android.support.v4.media.session.c_2.X(viewModel.submitButtonEnabled, viewLifecycleOwner, SubmitButtonEnabledState(this, null), 6)
            (thumbnailView as MaterialToolbar).setNavigationOnClickListener(ClickHandler(12, this@ReportMessageFragment))
            // Takes the message id from the navigation argument, last, after all listeners are
            // attached.
            reportDraft.id = navArgs.item.id
        }
    }

    /**
     * Shows the count against a limit of 5000; for example, 120 typed characters fill the
     * char_counter format with 120 and 5000. It then schedules DelayedScrollTask with the view
     * model and the count to run 50 ms later on a new Timer's own thread, not on the main thread.
     */
    fun updateCharacterCount(currentCount: Int) {
        (binding?.timestampView as MaterialTextView?)?.text =
            String.format(getString(R.string.char_counter), currentCount, 5000)
        Timer().schedule(DelayedScrollTask(viewModel, currentCount), 50)
    }

    /**
     * Stores the reason as its toString() text and sets reasonSelected to true. It then repeats
     * the counter update with the text field's current length, so 40 typed characters lead to
     * updateCharacterCount(40). If binding or the text is null, only the first two steps happen.
     */
    fun onReasonSelected(reportReason: ReportReason) {
        reportDraft.reasonType = reportReason.toString()
        viewModel.reasonSelected.value = true
        (binding?.attachmentData as RequiredFieldTextInputEditText?)?.text?.run {
            updateCharacterCount(currentCount = length)
        }
    }
}
