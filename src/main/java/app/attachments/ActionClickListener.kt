/*
 * Routes a single View.OnClickListener implementation to one of many UI reactions. The reaction is
 * chosen by an integer action id, and the two untyped payloads are cast to the concrete types that
 * branch expects. Branches cover attachment and message rows, survey and form pickers, report
 * submission, navigation, dialogs, expandable stream posts and option lists. Several branches
 * briefly reveal timestamps or option buttons and post runnables that hide them again. Any branch
 * given payloads of the wrong type throws ClassCastException at click time rather than when the
 * listener is built.
 */
package app.attachments

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.attachments.ui.MessageGravity as AttachmentGravity
import app.attachments.ui.AttachmentsAdapter
import app.attachments.ui.AudioAttachmentViewHolder
import app.attachments.ui.HideViewRunnable as AudioHideRunnable
import app.attachments.ui.AttachmentViewHolder as ConstraintAttachmentViewHolder
import app.attachments.ui.HideTimeAgoRunnable as ConstraintHideRunnable
import app.attachments.ui.ConstraintAttachmentViewHolder as OutgoingAttachmentViewHolder
import app.attachments.ui.HideButtonsRunnable as OutgoingHideRunnable
import app.attachments2.AttachmentListAdapter
import app.attachments3.AttachmentListener
import app.binding.views.ScreenBinding as ListItemBinding
import app.binding.views.RecordAudioBinding as ScreenBinding
import app.binding.ListItemBinding as ItemBinding
import app.chat.data.FlagMessageCollector
import app.chat.dto.MessageType
import app.chat.messages.ActionViewHolder
import app.chat.messages.AttachmentViewHolder
import app.chat.messages.HideTimestampCoroutine
import app.chat.messages.MessageViewHolder
import app.chat.messages.MessagesThreadAdapter
import app.chat.messages.RoleViewHolder
import app.chat.models.ChatUI
import app.chat2.FragmentActionSupplier
import app.chat2.MessageIdCoroutine
import app.chat2.ThreadToThreadInfoAction
import app.core.extensions.orFalse
import app.core.flow.ResultFlow
import app.form.question.QuestionFormAdapter
import app.forms.callbacks.SelectOptionCoroutine
import app.forms4.FormItemAdapter
import app.forms4.RoomsFormsToDetailsAction
import app.sytalix.list.ActionFormsV2ListToFormV2DetailsFragment
import app.sytalix.list.FormsAdapter
import app.login.countrycode.CountryCodeViewHolder
import app.main.UpdateClickListener
import app.request.AnnouncementUI as AnnouncementUI2
import app.request.AssignmentUI as AssignmentUI2
import app.stream.adapter.AnnouncementViewHolder as StreamExpandableViewHolder
import app.stream.adapter.AssignmentViewHolder as StreamNewsViewHolder
import app.survey.models.QuestionOptionUI
import app.survey.ui.DateQuestionViewHolder
import app.survey.ui.FreeTextViewHolder as DateTimeQuestionViewHolder
import app.survey.ui.QuestionViewHolder
import app.survey.ui.FileUploadViewHolder as TimeQuestionViewHolder
import app.survey.ui2.OptionUI
import app.ui.callbacks.ChangeCallback
import app.ui.callbacks.ChangeCallbackImpl
import app.ui.callbacks.onChanged
import app.ui.listeners.OptionsListAdapter as OptionsHolder
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText
import com.branelor.core.ui.customviews.TimeAgo
import com.branelor.forms.ui.models.FormItemUI
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment
import com.branelor.media.sytalix.details.models.FormV2UI
import com.branelor.pbis.behavior.StudentOverviewFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Shared click listener: [actionId] selects the action, [target] and [data] are the objects it works on.
class ActionClickListener(
    val actionId: Int,
    val target: Any?,
    val data: Any?
) : View.OnClickListener {

    /**
     * Each branch works only with the clicked view, the target and the data. A branch shows
     * pickers or dialogs, launches coroutines in a view model scope, navigates, or changes view
     * visibility and text.
     */
    override fun onClick(view: View) {
        // Ids from 0 to 28 have their own branches. Every other value, including negative ids,
        // falls through to the option-toggling else branch.
        when (actionId) {
            // Passes the clicked attachment to the adapter's onAttachmentClick.
            0 -> {
                (target as AttachmentListAdapter).onAttachmentClick(data as AttachmentUI)
            }

            // Works as a two-step button. The first click swaps the header for the content and
            // relabels the button. A later click, while the content is visible, hands a result
            // with a false flag back to the fragment.
            1 -> {
                // These bare casts smart-cast target and data for the rest of the branch, and they
                // throw if the types differ.
                target as ScreenBinding
                data as ESignatureEmailValidationFragment
                val content = target.content as ConstraintLayout
                if ((target.header as ConstraintLayout).isVisible) {
                    content.isVisible = true
                    (target.header as ConstraintLayout).isVisible = false
                    (target.actionButton as MaterialButton).text = data.requireContext().getString(R.string.send_code)
                } else if (content.isVisible) {
                    // This runs only when the header is hidden and the content is visible. If both
                    // are hidden, the click does nothing.
                    data.returnOtpResult("", false)
                }
            }

            // Pickers need a FragmentManager, so the code unwraps the view's Hilt fragment context
            // to reach its base activity. It throws if the view was inflated outside such a
            // wrapper.
            2 -> {
                val context = (data as DateQuestionViewHolder).binding.root.context as FragmentContextWrapper
                val activity = context.baseContext as FragmentActivity
                (target as MaterialDatePicker<*>).show(activity.supportFragmentManager, null)
            }

            // Branches 3 and 4 share this context unwrapping but show a date picker and a time
            // picker, respectively.
            3 -> {
                val context = (data as DateTimeQuestionViewHolder).binding.root.context as FragmentContextWrapper
                val activity = context.baseContext as FragmentActivity
                (target as MaterialDatePicker<*>).show(activity.supportFragmentManager, null)
            }

            4 -> {
                val context = (data as DateTimeQuestionViewHolder).binding.root.context as FragmentContextWrapper
                val activity = context.baseContext as FragmentActivity
                (target as MaterialTimePicker).show(activity.supportFragmentManager, null)
            }

            // The adapter position is read at click time. If the holder is no longer bound, the
            // RecyclerView API returns NO_POSITION (-1), and that value is passed on unchanged.
            5 -> {
                target as QuestionViewHolder
                val viewModel = target.viewModel
                val optionId = (data as QuestionOptionUI).id
                val position = target.bindingAdapterPosition
                // The selection work runs in the view model's scope, so it is tied to the view
                // model's lifetime rather than the view's.
                viewModel.viewModelScope.launch(block = SelectOptionCoroutine(viewModel, optionId, position))
            }

            6 -> {
                val context = (data as TimeQuestionViewHolder).binding.root.context as FragmentContextWrapper
                val activity = context.baseContext as FragmentActivity
                (target as MaterialTimePicker).show(activity.supportFragmentManager, null)
            }

            // Builds the thread-info navigation action from the clicked thread id.
            7 -> {
                target as MessagesThreadFragment
                val viewModel = target.viewModel
                data as ThreadUI
                // Schedules are attached only for classroom chats. If their current value is null,
                // the array argument is null as well.
                val action = if (target.viewModel.isClassroomChat) {
                    ThreadToThreadInfoAction(
                        data.id,
                        target.viewModel.notificationSchedules.value?.toTypedArray()
                    )
                } else {
                    ThreadToThreadInfoAction(data.id, null)
                }
                viewModel.navigate(action)
            }

            // Submits a message report, using the text typed into the detail field as the reason.
            8 -> {
                target as ReportMessageFragment
                val viewModel = target.viewModel
                val report = target.report
                val messageId = report.id
                val reason = ((data as ItemBinding).detailView as RequiredFieldTextInputEditText).text.toString()
                val reasonType = report.reasonType
                // Ignore the click while a report is already being sent.
                if (!viewModel.submitButtonState.value.orFalse()) {
                    // The flag is set before the flow starts, so a second tap is skipped by the
                    // check above. Resetting the flag is left to code outside this listener.
                    viewModel.submitButtonState.value = true
                    val repository = viewModel.messagesThreadRepository
                    // The collector's results are passed to MessageIdCoroutine and collected in
                    // the view model scope.
                    ResultFlow(FlagMessageCollector(repository, messageId, reason, reasonType))
                        .onEach(MessageIdCoroutine(viewModel, messageId))
                        .launchIn(viewModel.viewModelScope)
                }
            }

            // Briefly reveals the timestamp and the options button of a chat message.
            9 -> {
                data as MessageViewHolder
                val message: MessageUI? = (target as MessagesThreadAdapter).peek(data.bindingAdapterPosition)
                // A null item from peek means the row has no loaded message, and the click is
                // ignored.
                if (message != null) {
                    val binding = data.binding
                    // Nothing happens if the timestamp is already showing or the message status
                    // equals 2. This also keeps a second hide coroutine from being started.
                    if (!(binding.timestamp as TimeAgo).isVisible && message.status != 2) {
                        // The transition must begin before the visibility changes so that
                        // ChangeBounds animates the layout shift.
                        TransitionManager.beginDelayedTransition(binding.root, ChangeBounds())
                        (binding.timestamp as TimeAgo).isVisible = true
                        // The broadcast divider is shown only for broadcast messages and is hidden
                        // for every other type.
                        binding.broadcastDivider.isVisible =
                            message.messageType == MessageType.MESSAGE_TYPE_BROADCAST
                        (binding.bOptions as MaterialButton).isVisible = true
                        // Hiding is deferred to HideTimestampCoroutine, which runs in the
                        // adapter's view-model scope.
                        data.adapter.viewModel.viewModelScope.launch { HideTimestampCoroutine(data).hide() }
                    }
                }
            }

            // Flagged attachments cannot be deleted from here. The click is dropped, and the
            // listener is not called.
            10 -> {
                data as AttachmentUI
                target as AttachmentViewHolder
                if (!data.isFlagged) {
                    (target.listener as AttachmentListener).onAttachmentDelete(data)
                }
            }

            11 -> {
                (target as ActionViewHolder).onItemClick(data as ChatUI)
            }

            12 -> {
                (target as RoleViewHolder).onItemClick(data as ChatUI)
            }

            13 -> {
                // The data's own click handler runs first. The callback is then notified with the
                // value 1.
                val callback: ChangeCallback = target as ChangeCallbackImpl
                (data as UpdateClickListener).onClick(view)
                callback.onChanged(1)
            }

            // Shows the options button and timestamp of an audio attachment for three seconds.
            14 -> {
                data as AudioAttachmentViewHolder
                val position = data.bindingAdapterPosition
                target as AttachmentsAdapter
                // Rows whose item lookup returns null are ignored.
                if (target.getItem(position) != null) {
                    val binding = data.binding
                    // Options appear only when the adapter's gravity is not END. The timestamp
                    // below is handled whatever the gravity.
                    if (target.gravity != AttachmentGravity.END) {
                        if (!(binding.bOptions as MaterialButton).isVisible) {
                            TransitionManager.beginDelayedTransition(binding.container, ChangeBounds())
                            val optionsButton = binding.bOptions as MaterialButton
                            optionsButton.isVisible = true
                            // Hide the options again after three seconds.
                            optionsButton.postDelayed(AudioHideRunnable(data, 1), 3000L)
                        }
                    }
                    // If the timestamp is already visible, no second runnable is posted. For
                    // example, a click at t shows it, a second click at t+1s does nothing, and it
                    // hides at t+3s.
                    if (!(binding.timestamp as TimeAgo).isVisible) {
                        TransitionManager.beginDelayedTransition(binding.container, ChangeBounds())
                        val timestamp = binding.timestamp as TimeAgo
                        timestamp.isVisible = true
                        // Argument 0 targets the timestamp and argument 1 targets the options
                        // button. Each runnable is posted on the view it hides.
                        timestamp.postDelayed(AudioHideRunnable(data, 0), 3000L)
                    }
                }
            }

            // This branch has the same flow as the audio branch, applied to the timeAgo view and
            // its own hide runnable.
            15 -> {
                data as ConstraintAttachmentViewHolder
                val position = data.bindingAdapterPosition
                target as AttachmentsAdapter
                if (target.getItem(position) != null) {
                    val binding = data.binding
                    if (target.gravity != AttachmentGravity.END) {
                        if (!(binding.bOptions as MaterialButton).isVisible) {
                            TransitionManager.beginDelayedTransition(binding.container, ChangeBounds())
                            val optionsButton = binding.bOptions as MaterialButton
                            optionsButton.isVisible = true
                            optionsButton.postDelayed(ConstraintHideRunnable(data, 1), 3000L)
                        }
                    }
                    if (!(binding.timeAgo as TimeAgo).isVisible) {
                        TransitionManager.beginDelayedTransition(binding.container, ChangeBounds())
                        val timeAgo = binding.timeAgo as TimeAgo
                        timeAgo.isVisible = true
                        timeAgo.postDelayed(ConstraintHideRunnable(data, 0), 3000L)
                    }
                }
            }

            // The options button is shown here regardless of gravity.
            16 -> {
                data as OutgoingAttachmentViewHolder
                val position = data.bindingAdapterPosition
                if ((target as AttachmentsAdapter).getItem(position) != null) {
                    val binding = data.binding
                    val optionsButton = binding.bOptions as MaterialButton
                    val sentOptionsButton = binding.detailView as MaterialButton
                    val container = binding.container as ConstraintLayout
                    // If either button is hidden, both are shown. Only one hide runnable is
                    // posted, on the options button.
                    if (!optionsButton.isVisible || !sentOptionsButton.isVisible) {
                        TransitionManager.beginDelayedTransition(container, ChangeBounds())
                        optionsButton.isVisible = true
                        sentOptionsButton.isVisible = true
                        optionsButton.postDelayed(OutgoingHideRunnable(data, 1), 3000L)
                    }
                    val timestamp = binding.timestamp as TimeAgo
                    if (!timestamp.isVisible) {
                        TransitionManager.beginDelayedTransition(container, ChangeBounds())
                        timestamp.isVisible = true
                        timestamp.postDelayed(OutgoingHideRunnable(data, 0), 3000L)
                    }
                }
            }

            // Explains the points total in a simple dialog.
            17 -> {
                val context = ((target as ScreenBinding).content as SwipeRefreshLayout).context
                data as StudentOverviewFragment
                // The flag chooses the class strings when true and the global strings when false,
                // for both the title and the message.
                val title = data.getString(
                    if (data.viewModel.flag.value) R.string.class_points_total else R.string.global_points_total
                )
                val message = data.getString(
                    if (data.viewModel.flag.value) R.string.class_points_total_desc else R.string.global_points_total_desc
                )
                // The dialog is built with the binding's context and shown immediately. It has no
                // buttons, so it is dismissed by touching outside it or pressing back.
                MaterialAlertDialogBuilder(context).apply {
                    setTitle(title)
                    setMessage(message)
                    show()
                }
            }

            18 -> {
                (target as CountryCodeViewHolder).selectCountryCode(data as CountryCode)
            }

            19 -> {
                (target as FormsAdapter).viewModel.navigate(
                    ActionFormsV2ListToFormV2DetailsFragment(data as FormV2UI)
                )
            }

            // Navigation happens only for items whose status is pending.
            20 -> {
                target as FormItemUI
                // Both sides are lowercased, so "Pending" or "pending" also match. Kotlin's
                // lowercase() uses the invariant locale.
                if (target.responseStatus.lowercase() == "PENDING".lowercase()) {
                    (data as FormItemAdapter).viewModel.navigate(RoomsFormsToDetailsAction(target))
                }
            }

            // The fragment action runs before the dialog is dismissed. Branch 22 performs the same
            // two steps.
            21 -> {
                (target as FragmentActionSupplier).invoke()
                (data as AlertDialog).dismiss()
            }

            22 -> {
                (target as FragmentActionSupplier).invoke()
                (data as AlertDialog).dismiss()
            }

            // Toggles an announcement between collapsed and expanded.
            23 -> {
                target as StreamExpandableViewHolder
                data as AnnouncementUI2
                (target.binding.text as ExpandableTextView).toggleExpansion()
                (target.binding.seeMore as TextView).text =
                    if (!(target.binding.text as ExpandableTextView).expanded) target.itemView.context.getString(
                        R.string.see_less
                    ) else target.itemView.context.getString(R.string.see_more)
                // The attachment list is toggled only when the announcement has attachments.
                if (data.attachments.isNotEmpty()) (target.binding.attachments as ExpandableAttachmentList).toggleCollapsed()
            }

            // Both text views toggle together. The label depends only on the body's new expanded
            // state.
            24 -> {
                target as StreamNewsViewHolder
                data as AssignmentUI2
                (target.binding.headline as ExpandableTextView).toggleExpansion()
                (target.binding.contentBody as ExpandableTextView).toggleExpansion()
                target.binding.seeMore.text =
                    if (!(target.binding.contentBody as ExpandableTextView).expanded) target.itemView.context.getString(
                        R.string.see_less
                    ) else target.itemView.context.getString(R.string.see_more)
                // As with announcements, an empty attachment list leaves the attachments view
                // untouched.
                if (data.attachments.isNotEmpty()) (target.binding.attachments as ExpandableAttachmentList).toggleCollapsed()
            }

            // Branches 25 and 26 show pickers through the adapter's parentFragmentManager instead
            // of unwrapping the view's context.
            25 -> {
                (target as MaterialDatePicker<*>).show((data as QuestionFormAdapter).parentFragmentManager, null)
            }

            26 -> {
                (target as MaterialTimePicker).show((data as QuestionFormAdapter).parentFragmentManager, null)
            }

            // The checkbox drives the list's visibility. The header label is then chosen from the
            // new list visibility and the current count visibility.
            27 -> {
                target as AppCompatCheckedTextView
                // The toggle must come first, because the visibility and label below read the new
                // checked state.
                target.isChecked = !target.isChecked
                data as ScreenBinding
                val optionsList = data.optionsList as RecyclerView
                optionsList.isVisible = target.isChecked
                val selectedCount = data.selectedCount as AppCompatTextView
                val context = (data.root as ConstraintLayout).context
                val label = data.header as AppCompatCheckedTextView
                // With both hidden, the label is select_options. With only the list visible, it is
                // select_option. Whenever the count is visible, it is options_selected. This
                // branch never changes the count's visibility.
                if (!selectedCount.isVisible && !optionsList.isVisible) {
                    label.text = context.getString(R.string.select_options)
                } else if (!selectedCount.isVisible && optionsList.isVisible) {
                    label.text = context.getString(R.string.select_option)
                } else if (selectedCount.isVisible) {
                    label.text = context.getString(R.string.options_selected)
                }
            }

            // This is the simpler variant: it toggles the check and shows the list only while
            // checked.
            28 -> {
                target as AppCompatCheckedTextView
                target.isChecked = !target.isChecked
                ((data as ListItemBinding).optionsList as RecyclerView).isVisible = target.isChecked
            }

            else -> {
                // Treats the clicked option as a toggle within the adapter's current list.
                target as OptionsHolder
                val option = data as OptionUI
                // Toggle the clicked option and copy the others unchanged.
                val options = target.currentList.map {
                    // Matching is by id. For example, with A selected and B unselected, clicking B
                    // gives a list with both selected and a count of 2.
                    it.copy(selected = if (option.id == it.id) !it.selected else it.selected)
                }
                // A new list is submitted instead of mutating the items in place, so the adapter
                // sees the change.
                target.submitList(options)
                // onSelected receives the option as it was before the toggle, along with the count
                // of selected items in the new list.
                target.onSelected(option, options.count { it.selected })
            }
        }
    }

    /**
     * This is the convenience form for attachment deletion. It maps to action 10, with the holder
     * as the target and the attachment as the data.
     */
    constructor(item: AttachmentUI, viewHolder: AttachmentViewHolder) : this(10, viewHolder, item)
}
