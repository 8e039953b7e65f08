/*
 * Shows a form's questions in a RecyclerView, one row per QuestionItem and then one footer row
 * with the submit button and privacy policy link. getItemViewType maps each item's class to an
 * integer; date/time questions also use their dateTimeType. onCreateViewHolder inflates the
 * binding for that integer, and onBindViewHolder fills the row from the item and from viewModel
 * state: brandingState gives the total of counted questions, and formState holds the
 * required-question entries that turn on the error look. Partial refreshes sent through updateItem
 * with a payload reach the payload overload, which changes only the part of the row named by the
 * payload. brandColor and accentColor are read at bind time, so a change appears only on rows
 * bound after it.
 */
package app.selection

import android.graphics.Color
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterElementItemBinding
import app.binding.FormQuestionDateItemBinding
import app.binding.FormQuestionDateTimeItemBinding
import app.binding.FormQuestionEmailItemBinding
import app.binding.FormQuestionEsignatureItemBinding
import app.binding.FormQuestionFileUploadBinding
import app.binding.FormQuestionMultipleOptionItemBinding
import app.binding.FormQuestionMultipleSelectItemBinding
import app.binding.FormQuestionPhoneItemBinding
import app.binding.FormQuestionScaleOptionItemBinding
import app.binding.FormQuestionSingleOptionItemBinding
import app.binding.FormQuestionSingleChoiceItemBinding as FormQuestionSingleSelectItemBinding
import app.binding.FormQuestionTextItemBinding
import app.binding.FormQuestionTimeItemBinding
import app.binding.FormSectionElementItemBinding
import app.callbacks.FeedRenderer
import app.callbacks.MultiActionClickListener
import app.common.HolderCallback
import app.forms.callbacks.FormV2DetailsViewModel as FormV2ViewModel
import app.forms.callbacks.InvalidEmailQuestionIndex
import app.forms.callbacks.InvalidPhoneQuestionIndex
import app.forms.callbacks.QuestionLabelBinder
import app.forms.callbacks.RequiredQuestion
import app.forms.callbacks.TouchInterceptListener
import form.ui.AttachmentsPayload
import app.forms.models.QuestionUI
import form.ui.ChoiceIdQuestion
import form.ui.DateTimeQuestion
import form.ui.ESignatureQuestion
import form.ui.FileUploadQuestion
import form.ui.NonCountedItem
import form.ui.OtherChoiceQuestion
import form.ui.QuestionItem
import form.ui.ScaleQuestion
import app.attachments.ActionClickListener
import app.settings.RoomQueryUtil
import app.staff.KindItemCallback
import app.survey.ui.FileUploadViewHolder as AttachmentUploadViewHolder
import app.survey.ui.BasicQuestionViewHolder
import app.survey.ui.DateQuestionViewHolder
import app.survey.ui.QuestionViewHolder as ESignatureViewHolder
import app.survey.ui.EmailViewHolder
import app.survey.ui.TimeQuestionViewHolder as FileUploadViewHolder
import app.survey.ui.FormClickListener as FooterClickListener
import app.survey.ui.BindingViewHolder as FooterViewHolder
import app.survey.ui.FreeTextEditorAction
import app.survey.ui.DateTimeQuestionViewHolder as FreeTextViewHolder
import app.survey.ui.MultipleOptionViewHolder
import app.survey.ui.MultipleSelectionViewHolder
import app.survey.ui.PhoneViewHolder
import app.survey.ui.PickerPositiveListener
import app.survey.ui.QuestionTextWatcher
import app.survey.ui.SliderQuestionViewHolder as ScaleQuestionViewHolder
import app.survey.ui.SingleOptionViewHolder
import app.survey.ui.SingleSelectionViewHolder
import app.survey.ui.GridItemViewHolder as TextQuestionViewHolder
import app.time.TimeFormatter
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.launchdarkly.sdk.android.E_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

/**
 * ListAdapter diffs each submitted list with DIFF_CALLBACK and keeps it as currentList. The
 * constructor's viewModel is passed to every view holder it creates, and the attachment limit is
 * read from it.
 */
class QuestionsAdapter(val viewModel: FormV2ViewModel) : ListAdapter<QuestionItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * The cast checks only that the KindItemCallback instance is an ItemCallback, because the
         * element type is erased at runtime. Item comparison therefore depends entirely on how
         * that callback treats QuestionItem values.
         */
        val DIFF_CALLBACK = KindItemCallback(2) as androidx.recyclerview.widget.DiffUtil.ItemCallback<QuestionItem>
    }

    /**
     * Each bind branch passes this value to Color.parseColor, but only when it is not empty, so an
     * empty value keeps the layout's own colors. A non-empty string that parseColor rejects throws
     * IllegalArgumentException during bind.
     */
    var brandColor: String = ""

    /**
     * Records the watcher this adapter last attached to each answer field, so a rebind of a
     * recycled row can remove it first. Without this, the setText for the new item would fire the
     * previous item's watcher, and watchers would pile up on one field. Keys are held weakly, so
     * an entry can vanish once its view is collected.
     */
    private val textWatchers = WeakHashMap<TextView, TextWatcher>()

    /** Redraws the row of [item] (a question whose answer or state changed). */
    fun updateItem(item: QuestionItem) {
        // indexOf matches by equals, so item must equal an element of currentList. A miss returns
        // -1 and nothing is redrawn. List indexes equal adapter positions because the footer
        // always comes after the last item.
        val position = currentList.indexOf(item)
        if (position >= 0) notifyItemChanged(position)
    }

    /** Redraws the row at [position] with [payload] (the files of a file upload question, AttachmentsPayload). */
    fun updateItem(position: Int, payload: Any?) = notifyItemChanged(position, payload)
    /**
     * Passed only to ScaleQuestionViewHolder.bind; no other row reads it.
     */
    var accentColor: String = ""

    // One extra row for the footer once there is at least one question.
    override fun getItemCount() = super.getItemCount() + if (StringUtils.isPositive(super.getItemCount())) 1 else 0

    /**
     * Branches are tested top to bottom, and the first match wins. The integers must agree with
     * the cases in onCreateViewHolder, and an item of any unlisted type throws
     * IllegalStateException. For DateTimeQuestion, "date" gives 10 and "time" gives 11, and any
     * other dateTimeType string gives 9.
     */
    override fun getItemViewType(position: Int) = when {
        // The footer test comes first, so getItem is never called for the extra row. For example,
        // with 4 items itemCount is 5, and position 4 becomes type 6 without touching currentList.
        position == itemCount - 1 -> 6
        else -> when (val question = getItem(position)) {
            is QuestionUI.TextQuestion -> 0
            is NonCountedItem -> -1
            is ChoiceIdQuestion -> 3
            is OtherChoiceQuestion -> 1
            is QuestionUI.MultipleSelectionQuestion -> 4
            is QuestionUI.MultipleOptionQuestion -> 2
            is ScaleQuestion -> 5
            is QuestionUI.PhoneNumberQuestion -> 7
            is QuestionUI.EmailQuestion -> 8
            is ESignatureQuestion -> 12
            is FileUploadQuestion -> 13
            is DateTimeQuestion -> when (question.dateTimeType) {
                "date" -> 10
                "time" -> 11
                else -> 9
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Full bind. Each holder class comes from the view type chosen for this position, so each
     * getItem cast below matches the class tested in getItemViewType. Views are recycled, so any
     * state a branch can turn on (texts, error label, border, field errors) needs to be reset when
     * the new item does not call for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FooterViewHolder -> {
                // The same FooterClickListener type is built with the holder and 0 for the submit
                // button, and with 1 for the privacy policy link.
                holder.binding.submitButton.setOnClickListener(FooterClickListener(holder, 0))
                holder.binding.privacyPolicyLink.setOnClickListener(FooterClickListener(holder, 1))
                // With a brand color set, both footer controls take it. Without one, the inflated
                // colors stay.
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.privacyPolicyLink.setTextColor(Color.parseColor(brandColor))
                    holder.binding.submitButton.setBackgroundColor(Color.parseColor(brandColor))
                }
            }
            is TextQuestionViewHolder -> {
                // Type 0 is produced only for QuestionUI.TextQuestion, so this cast holds for
                // holders created from that type.
                val item = getItem(position) as QuestionUI.TextQuestion
                // The total leaves out every NonCountedItem, such as section elements. For
                // example, a list holding 2 of those and 5 questions gives 5. The total and
                // item.questionNumber then fill the two arguments of the question_counter string.
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                // The section indicator appears only for an item that is not first in its section
                // and whose sectionNumber passes StringUtils.isPositive. Otherwise it is hidden,
                // which also clears it on a recycled row.
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                // The counter limit is always copied, but the counter is shown only for a
                // maxLength above 0. For example, maxLength 0 hides the counter entirely.
                holder.binding.defaultTextInputLayout.counterMaxLength = item.maxLength
                holder.binding.defaultTextInputLayout.isCounterEnabled = item.maxLength > 0
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                    holder.binding.defaultTextInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                }
                // The old watcher comes off before setText runs, so loading this item's answer
                // cannot be reported to the item the field showed before.
                textWatchers.remove(holder.binding.etAnswerResponse)?.let { holder.binding.etAnswerResponse.removeTextChangedListener(it) }
                // The field is set in both cases, because a recycled EditText would otherwise
                // still show the previous row's answer.
                if (StringUtils.isNotNullOrEmpty(item.answer)) {
                    holder.binding.etAnswerResponse.setText(item.answer)
                } else {
                    holder.binding.etAnswerResponse.setText("")
                }
                // The new watcher is attached after the text is loaded, so loading the stored
                // answer does not trigger it. It is also stored in textWatchers so the next bind
                // of this field can detach it.
                val textWatcher = QuestionTextWatcher(3, holder, item)
                textWatchers[holder.binding.etAnswerResponse] = textWatcher
                holder.binding.etAnswerResponse.addTextChangedListener(textWatcher)
                // Each question kind passes its own numbers to TouchInterceptListener,
                // QuestionTextWatcher and FreeTextEditorAction: text uses 3, 3 and 2, phone 2, 2
                // and 1, email 1, 1 and 0. ScrollingMovementMethod lets long answers scroll inside
                // the field.
                holder.binding.etAnswerResponse.setOnTouchListener(TouchInterceptListener(3))
                holder.binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
                holder.binding.etAnswerResponse.setOnEditorActionListener(FreeTextEditorAction(2, holder))
                // A LengthFilter is installed only when StringUtils.isPositive accepts maxLength.
                // It stops typing once the text reaches maxLength characters.
                if (StringUtils.isPositive(item.maxLength)) {
                    holder.binding.etAnswerResponse.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.maxLength))
                }
                // A null formState leaves the error views as they are. Otherwise, contains
                // compares a new RequiredQuestion of this item and the holder's current
                // bindingAdapterPosition against the stored entries, so the item and the position
                // must both agree for the error look to apply.
                val listForm = holder.viewModel.formState.value
                listForm?.let { questions ->
                    if (questions.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        if (StringUtils.isNotNullOrEmpty(brandColor)) {
                            holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                            holder.binding.defaultTextInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                        }
                        // The required label is shown, and the content background is set from the
                        // question_error_border drawable.
                        holder.binding.requiredFieldLabel.root.visibility = View.VISIBLE
                        holder.binding.content.background =
                            E_2.s(holder.binding.root.context, R.drawable.question_error_border)
                    } else {
                        // This branch hides the label and drops the background, so an error drawn
                        // for an earlier item does not stay on a recycled row.
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.content.background = null
                    }
                }
            }
            is BasicQuestionViewHolder -> {
                // Type -1 is produced for NonCountedItem, and the row is read as a
                // QuestionUI.SectionElement, which has only a title and a description.
                val item = getItem(position) as QuestionUI.SectionElement
                holder.binding.tvQuestionTitle.text = item.title
                holder.binding.tvQuestionDescription.apply {
                    // The description is set as the content description and also given to
                    // setExpandableText, so accessibility services get the full text whatever the
                    // expandable view shows.
                    contentDescription = item.description
                    setExpandableText(item.description)
                }
            }
            is PhoneViewHolder -> {
                // Phone rows follow the same steps as text rows, except that a required error is
                // drawn by holder.showError with the field_required_label and
                // required_questions_error strings and the brand color.
                val item = getItem(position) as QuestionUI.PhoneNumberQuestion
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                holder.binding.phoneTextInputLayout.counterMaxLength = item.maxLength
                holder.binding.phoneTextInputLayout.isCounterEnabled = item.maxLength > 0
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                    holder.binding.phoneTextInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                }
                textWatchers.remove(holder.binding.etAnswerResponse)?.let { holder.binding.etAnswerResponse.removeTextChangedListener(it) }
                if (StringUtils.isNotNullOrEmpty(item.answer)) {
                    holder.binding.etAnswerResponse.setText(item.answer)
                } else {
                    holder.binding.etAnswerResponse.setText("")
                }
                val textWatcher = QuestionTextWatcher(2, holder, item)
                textWatchers[holder.binding.etAnswerResponse] = textWatcher
                holder.binding.etAnswerResponse.addTextChangedListener(textWatcher)
                holder.binding.etAnswerResponse.setOnTouchListener(TouchInterceptListener(2))
                holder.binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
                holder.binding.etAnswerResponse.setOnEditorActionListener(FreeTextEditorAction(1, holder))
                if (StringUtils.isPositive(item.maxLength)) {
                    holder.binding.etAnswerResponse.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.maxLength))
                }
                val listForm = holder.viewModel.formState.value
                listForm?.let {
                    if (it.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        holder.showError(holder.binding.root.context.getString(R.string.field_required_label), holder.binding.root.context.getString(R.string.required_questions_error), brandColor)
                    } else {
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.content.background = null
                    }
                }
                // This check runs after the required check, so the invalid-phone display is
                // applied last. It applies even when the else branch above has just hidden the
                // required label.
                if (item.isInvalid) {
                    holder.showInvalidPhone(brandColor)
                }
            }
            is EmailViewHolder -> {
                // Email rows mirror phone rows, and an item flagged isInvalid is drawn through
                // showInvalidEmail.
                val item = getItem(position) as QuestionUI.EmailQuestion
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                holder.binding.defaultTextInputLayout.counterMaxLength = item.maxLength
                holder.binding.defaultTextInputLayout.isCounterEnabled = item.maxLength > 0
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                    holder.binding.defaultTextInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                }
                textWatchers.remove(holder.binding.etAnswerResponse)?.let { holder.binding.etAnswerResponse.removeTextChangedListener(it) }
                if (StringUtils.isNotNullOrEmpty(item.answer)) {
                    holder.binding.etAnswerResponse.setText(item.answer)
                } else {
                    holder.binding.etAnswerResponse.setText("")
                }
                val textWatcher = QuestionTextWatcher(1, holder, item)
                textWatchers[holder.binding.etAnswerResponse] = textWatcher
                holder.binding.etAnswerResponse.addTextChangedListener(textWatcher)
                holder.binding.etAnswerResponse.setOnTouchListener(TouchInterceptListener(1))
                holder.binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
                holder.binding.etAnswerResponse.setOnEditorActionListener(FreeTextEditorAction(0, holder))
                if (StringUtils.isPositive(item.maxLength)) {
                    holder.binding.etAnswerResponse.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.maxLength))
                }
                val listForm = holder.viewModel.formState.value
                listForm?.let { questions ->
                    if (questions.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        holder.showError(holder.binding.root.context.getString(R.string.field_required_label), holder.binding.root.context.getString(R.string.required_questions_error), brandColor)
                    } else {
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.content.background = null
                    }
                }
                if (item.isInvalid) {
                    holder.showInvalidEmail(brandColor)
                }
            }
            is FreeTextViewHolder -> {
                // Combined date and time row for view type 9. The stored answers prefill both text
                // fields and both pickers.
                val item = getItem(position) as DateTimeQuestion
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                }
                // This defaults to the current time, but it is used as a picker selection only
                // when dateAnswer is present.
                var selectedDate: Long = Calendar.getInstance().getTimeInMillis()
                if (StringUtils.isNotNullOrEmpty(item.dateAnswer)) {
                    selectedDate = android.support.v4.media.session.c_2.v(item.dateAnswer).timeInMillis
                    // The date is formatted in UTC as "MMM d, yyyy". MaterialDatePicker works with
                    // UTC milliseconds, so the shown day and the picker's selection stay the same
                    // day in every device time zone.
                    holder.binding.dateResponse.setText(SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(selectedDate))
                }
                // hour and minute stay 0 when there is no time answer, and the time picker is then
                // not preset.
                var hour = 0
                var minute = 0
                if (StringUtils.isNotNullOrEmpty(item.timeAnswer)) {
                    // The answer is read as hour, ':', minute, then an optional ' ' and AM or PM.
                    // For example, "7:05 PM" gives 7 % 12 + 12 = 19, "12:30 AM" gives 0 and "12:15
                    // PM" gives 12. With no space, substringAfter returns the whole string, so
                    // neither suffix matches: "19:05" keeps hour 19 and minute 5. Text that is not
                    // a number throws NumberFormatException.
                    hour = item.timeAnswer.substringBefore(":").toInt()
                    if (item.timeAnswer.substringAfter(" ") == "PM") {
                        hour = hour % 12 + 12
                    } else if (item.timeAnswer.substringAfter(" ") == "AM") {
                        hour %= 12
                    }
                    minute = item.timeAnswer.substringAfter(":").substringBefore(" ").toInt()
                    holder.binding.timeResponse.setText(TimeFormatter.format(hour, minute))
                }
                // A new picker is built on every bind. The stored date is preselected only when
                // present; otherwise the picker opens on its own default.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(holder.binding.root.context.getString(R.string.date_picker_title))
                    .apply {
                        if (StringUtils.isNotNullOrEmpty(item.dateAnswer)) {
                            setSelection(selectedDate)
                        }
                    }
                    .build()
                // The confirm result goes through PickerPositiveListener, which wraps a
                // FeedRenderer built with this holder and item. The date field's click listener is
                // given the picker and the holder.
                picker.addOnPositiveButtonClickListener(PickerPositiveListener(1, FeedRenderer(5, holder, item)))
                holder.binding.dateResponse.setOnClickListener(ActionClickListener(3, picker, holder))
                // The clock format follows the 24-hour setting from RoomQueryUtil. The preset hour
                // is always the 0 to 23 value parsed above, whichever format is shown.
                val buttonTextInput = if (RoomQueryUtil.timeFormatSettings().is24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H
                val timePicker = MaterialTimePicker.Builder()
                    .setTimeFormat(buttonTextInput)
                    .apply {
                        if (StringUtils.isNotNullOrEmpty(item.timeAnswer)) {
                            setHour(hour)
                            setMinute(minute)
                        }
                    }
                    .setTitleText(holder.binding.root.context.getString(R.string.time_picker_title))
                    .build()
                    .apply {
                        // The time picker's confirm handler receives the picker itself, the holder
                        // and the item.
                        addOnPositiveButtonClickListener(MultiActionClickListener(this, holder, item, 3))
                    }
                holder.binding.timeResponse.setOnClickListener(ActionClickListener(4, timePicker, holder))
                val listForm = holder.viewModel.formState.value
                listForm?.let { questions ->
                    if (questions.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        // In the required case, a field error is set only on the date or time
                        // field that is still empty. The label and the error border show in every
                        // required case.
                        if (holder.binding.dateResponse.text.isNullOrEmpty()) {
                            if (StringUtils.isNotNullOrEmpty(brandColor)) {
                                holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                                holder.binding.dateInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                            }
                            holder.binding.dateInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                        }
                        if (holder.binding.timeResponse.text.isNullOrEmpty()) {
                            if (StringUtils.isNotNullOrEmpty(brandColor)) {
                                holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                                holder.binding.dateInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                            }
                            holder.binding.timeInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                        }
                        holder.binding.requiredFieldLabel.root.visibility = View.VISIBLE
                        holder.binding.content.background = E_2.s(holder.binding.root.context, R.drawable.question_error_border)
                    } else {
                        // When the item is not required, both field errors are cleared along with
                        // the label and border, so a recycled row shows none.
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.dateInputLayout.error = null
                        holder.binding.timeInputLayout.error = null
                        holder.binding.content.background = null
                    }
                }
            }
            is FileUploadViewHolder -> {
                // Time-only row for view type 11, built from the time item binding.
                val item = getItem(position) as DateTimeQuestion
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                }
                if (StringUtils.isNotNullOrEmpty(item.timeAnswer)) {
                    // The same answer parsing runs inline. For example, "12:45 AM" shows as hour
                    // 0, minute 45, and a time without a suffix keeps its hour as written.
                    val hour = item.timeAnswer.substringBefore(":").toInt()
                    holder.binding.timeResponse.setText(
                        TimeFormatter.format(
                            when (item.timeAnswer.substringAfter(" ")) { "PM" -> hour % 12 + 12; "AM" -> hour % 12; else -> hour },
                            item.timeAnswer.substringAfter(":").substringBefore(" ").toInt()
                        )
                    )
                }
                // This picker gets neither a clock format nor a preset time, so it opens with the
                // builder's defaults. Its confirm handler receives the picker, holder, item and 6.
                val picker = MaterialTimePicker.Builder()
                    .setTitleText(holder.binding.root.context.getString(R.string.time_picker_title))
                    .build()
                    .apply {
                        addOnPositiveButtonClickListener(MultiActionClickListener(this, holder, item, 6))
                    }
                holder.binding.timeResponse.setOnClickListener(ActionClickListener(6, picker, holder))
                val listForm = holder.viewModel.formState.value
                listForm?.let {
                    if (it.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        // The time field error is set only when the field is empty. The label and
                        // border show whenever the item is required.
                        if (holder.binding.timeResponse.text.isNullOrEmpty()) {
                            if (StringUtils.isNotNullOrEmpty(brandColor)) {
                                holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                                holder.binding.timeInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                            }
                            holder.binding.timeInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                        }
                        holder.binding.requiredFieldLabel.root.visibility = View.VISIBLE
                        holder.binding.content.background = E_2.s(holder.binding.root.context, R.drawable.question_error_border)
                    } else {
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.content.background = null
                    }
                }
            }
            is DateQuestionViewHolder -> {
                // Date-only row for view type 10. A stored date is shown in UTC with the same
                // pattern as the combined row.
                val item = getItem(position) as DateTimeQuestion
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                if (StringUtils.isNotNullOrEmpty(item.dateAnswer)) {
                    holder.binding.dateResponse.setText(SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(android.support.v4.media.session.c_2.v(item.dateAnswer).timeInMillis))
                } else {
                    Calendar.getInstance().getTimeInMillis()
                }
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                }
                // This picker has no preset selection, so it opens on its default day even when a
                // date is stored.
                val picker = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(holder.binding.root.context.getString(R.string.date_picker_title))
                    .build()
                picker.addOnPositiveButtonClickListener(PickerPositiveListener(0, FeedRenderer(4, holder, item)))
                holder.binding.dateResponse.setOnClickListener(ActionClickListener(2, picker, holder))
                val listForm = holder.viewModel.formState.value
                listForm?.let { questions ->
                    if (questions.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        // In the required case the field error appears only while the date field
                        // is empty, and the label and border always show.
                        if (holder.binding.dateResponse.text.isNullOrEmpty()) {
                            if (StringUtils.isNotNullOrEmpty(brandColor)) {
                                holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                                holder.binding.dateInputLayout.setBoxStrokeColor(Color.parseColor(brandColor))
                            }
                            holder.binding.dateInputLayout.error = holder.binding.root.context.getString(R.string.field_required_label)
                        }
                        holder.binding.requiredFieldLabel.root.visibility = View.VISIBLE
                        holder.binding.content.background = E_2.s(holder.binding.root.context, R.drawable.question_error_border)
                    } else {
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.content.background = null
                    }
                }
            }
            is SingleSelectionViewHolder -> {
                // Single selection, single option, multiple option, scale, e-signature and file
                // upload rows bind themselves from the item and the brand color. The scale row
                // also receives accentColor.
                holder.bind(getItem(position) as ChoiceIdQuestion, brandColor)
            }
            is SingleOptionViewHolder -> {
                holder.bind(getItem(position) as OtherChoiceQuestion, brandColor)
            }
            is MultipleSelectionViewHolder -> {
                // Multiple selection rows are bound here, with the options in a nested list.
                val item = getItem(position) as QuestionUI.MultipleSelectionQuestion
                if (StringUtils.isNotNullOrEmpty(brandColor)) {
                    holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                }
                val question_count = holder.viewModel.brandingState.value.count { it !is NonCountedItem }
                holder.binding.questionsCounter.text = String.format(holder.itemView.resources.getString(R.string.question_counter), item.questionNumber, question_count)
                holder.binding.sectionIndicatorView.isVisible = !item.isFirstInSection && StringUtils.isPositive(item.sectionNumber)
                QuestionLabelBinder.bindQuestionLabel(holder.binding.tvQuestionTitle, item)
                holder.binding.tvQuestionDescription.text = item.description
                // A new OptionsAdapter is built on each bind from the brand color, the viewModel
                // and a HolderCallback for this holder. Replacing the adapter drops the previous
                // item's options from a recycled nested list.
                val optionsAdapter = OptionsAdapter(3, brandColor, holder.viewModel, HolderCallback(5, holder))
                optionsAdapter.submitList(item.options)
                holder.binding.options.adapter = optionsAdapter
                val listForm = holder.viewModel.formState.value
                listForm?.let { questions ->
                    if (questions.contains(RequiredQuestion(item, holder.bindingAdapterPosition))) {
                        if (StringUtils.isNotNullOrEmpty(brandColor)) {
                            holder.binding.questionsCounter.setTextColor(Color.parseColor(brandColor))
                        }
                        holder.binding.requiredFieldLabel.root.visibility = View.VISIBLE
                        holder.binding.content.background = E_2.s(holder.binding.root.context, R.drawable.question_error_border)
                    } else {
                        holder.binding.requiredFieldLabel.root.visibility = View.GONE
                        holder.binding.content.background = null
                    }
                }
            }
            is MultipleOptionViewHolder -> {
                holder.bind(getItem(position) as QuestionUI.MultipleOptionQuestion, brandColor)
            }
            is ScaleQuestionViewHolder -> {
                holder.bind(getItem(position) as ScaleQuestion, brandColor, accentColor)
            }
            is ESignatureViewHolder -> {
                holder.bind(getItem(position) as ESignatureQuestion, brandColor)
            }
            is AttachmentUploadViewHolder -> {
                holder.bind(getItem(position) as FileUploadQuestion, brandColor)
            }
        }
    }

    /**
     * Partial bind. An empty payload list falls back to the full bind. Otherwise only the first
     * payload is examined, so any further payloads merged into the same call have no effect. A
     * payload whose type does not match the holder leaves the row unchanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // A Boolean payload shows or hides the radio group of a single option row, without
        // rebinding the rest of the row.
        if (payloads.first() is Boolean && holder is SingleOptionViewHolder) {
            val showOptions = payloads.first() as Boolean
            holder.binding.radioGroup.isVisible = showOptions
        }
        // An AttachmentsPayload rebuilds the attachment list with a new AttachmentsAdapter keyed
        // by the holder's absoluteAdapterPosition. It also replaces item.attachments in place, so
        // a later full bind of this item sees the same files.
        if (payloads.first() is AttachmentsPayload && holder is AttachmentUploadViewHolder) {
            val payload = payloads.first() as AttachmentsPayload
            val attachments = payload.attachments
            val item = getItem(position) as FileUploadQuestion
            val attachmentsAdapter = AttachmentsAdapter(holder.viewModel, holder.absoluteAdapterPosition)
            attachmentsAdapter.submitList(attachments)
            holder.binding.rvAttachments.adapter = attachmentsAdapter
            item.attachments.clear()
            item.attachments.addAll(attachments)
            // The attach button stays enabled while the file count is below
            // viewModel.maxAttachments. For example, with a maximum of 3, two files leave it
            // enabled and three disable it.
            if (payload.attachments.size < viewModel.maxAttachments) {
                holder.binding.attachFileButton.isEnabled = true
            } else {
                holder.binding.attachFileButton.isEnabled = false
            }
            // A non-empty errorMessage shows the label, the error border and the message text; the
            // text is skipped if tv_error_message is not found. An empty message hides the label
            // and the border.
            val errorMessage = payload.errorMessage
            if (StringUtils.isNotNullOrEmpty(errorMessage)) {
                holder.binding.requiredFieldLabel.root.visibility = View.VISIBLE
                holder.binding.content.background = E_2.s(holder.binding.root.context, R.drawable.question_error_border)
                holder.binding.requiredFieldLabel.root.findViewById<TextView>(R.id.tv_error_message)?.text = errorMessage
            } else {
                holder.binding.requiredFieldLabel.root.visibility = View.GONE
                holder.binding.content.background = null
            }
        }
        // Email and phone payloads only add the invalid look. They do not clear an invalid look
        // that is already drawn.
        if (payloads.firstOrNull() is InvalidEmailQuestionIndex && holder is EmailViewHolder) {
            holder.showInvalidEmail(brandColor)
        }
        if (payloads.firstOrNull() is InvalidPhoneQuestionIndex && holder is PhoneViewHolder) {
            holder.showInvalidPhone(brandColor)
        }
    }

    /**
     * Inflates the binding for each view type with attachToParent false, because RecyclerView
     * attaches rows itself. Every holder receives this adapter's viewModel. An unknown view type
     * falls back to the single selection layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        -1 -> BasicQuestionViewHolder(FormSectionElementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        0 -> TextQuestionViewHolder(FormQuestionTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        1 -> SingleOptionViewHolder(FormQuestionSingleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        2 -> MultipleOptionViewHolder(FormQuestionMultipleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        3 -> SingleSelectionViewHolder(FormQuestionSingleSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        4 -> MultipleSelectionViewHolder(FormQuestionMultipleSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        5 -> ScaleQuestionViewHolder(FormQuestionScaleOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        // Type 6 is the footer, which getItemViewType gives to the last position only.
        6 -> FooterViewHolder(FooterElementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        7 -> PhoneViewHolder(FormQuestionPhoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        8 -> EmailViewHolder(FormQuestionEmailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        9 -> FreeTextViewHolder(FormQuestionDateTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        10 -> DateQuestionViewHolder(FormQuestionDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        11 -> FileUploadViewHolder(FormQuestionTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        12 -> ESignatureViewHolder(FormQuestionEsignatureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        13 -> AttachmentUploadViewHolder(FormQuestionFileUploadBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
        else -> SingleSelectionViewHolder(FormQuestionSingleSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewModel)
    }

    // Rows need no extra work when attached to or detached from the window.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }
}
