/*
 * Shows a list of form questions in a RecyclerView, one row per QuestionUI, with a layout and view
 * holder chosen from the question's kind. onCreateViewHolder inflates the layout for a kind,
 * checks that each required child is present and packs the children into a binding.
 * onBindViewHolder then fills that binding from the item and from the answers held by the shared
 * FormViewModel, and attaches listeners that are handed the adapter and the item. Rows are
 * recycled, so text fields detach the watcher left by the earlier item before restoring text, and
 * inline option lists are rebuilt from scratch on every bind. The companion holds the title
 * builder, the slider styling and the diff callback given to ListAdapter.
 */
package app.form.question

import app.attachments.ActionClickListener
import app.binding.ContentCardBinding
import app.binding.FormQuestionSingleSelectItemBinding
import app.binding.views.RecordAudioBinding
import app.binding.views.ScreenBinding
import app.callbacks.ESignatureAcceptanceListener
import app.callbacks.SwitchingClickListener
import app.staff.KindItemCallback
import app.survey.ui.DateSelectedListener
import app.survey.ui.EditorActionListener
import app.survey.ui2.AnswerUI
import app.survey.ui2.ESignatureAcceptance
import app.survey.ui2.QuestionType
import app.survey.ui2.QuestionUI
import app.ui.listeners.OptionsListAdapter
import app.ui.markRequiredLabel
import app.form.question.TextQuestionViewHolder as MultipleChoiceViewHolder
import app.form.question.ChoiceQuestionViewHolder as EmailQuestionViewHolder
import app.form.question.DateSelectedCallback as DateSelected
import app.form.question.SliderChangeListener as ScaleValueListener
import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chippewahillsmi.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import extensions.isNotEmpty
import kotlin.jvm.internal.Ref
import layouts.LayoutInflation
import util.dateFormat

/**
 * The list is typed Any, but every method here casts each item to QuestionUI, so only QuestionUI
 * items may be submitted. viewModel is a JvmField because view holders and listeners reach it
 * through the adapter, and answers are read from its maps on each bind rather than cached in the
 * rows.
 */
class QuestionFormAdapter(@JvmField val viewModel: FormViewModel, val parentFragmentManager: FragmentManager) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The view type is the question type's kind, so onCreateViewHolder must handle each kind this
     * can return. An item that is not a QuestionUI makes the cast throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as QuestionUI
        return item.questionType.kind
    }

    /**
     * Maps a kind to a layout and holder: 1 and 2 give the text row, 3 single choice, 4 multiple
     * choice, 5 date and time, 6 email, 7 phone number, 8 scale, and 12 or any other value the
     * signature row. A missing child in any layout throws at creation, never at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val questionType = QuestionType.UNKNOWN

        // Kinds 1 and 2 share one text layout; onBindViewHolder tells short and long answers apart
        // by questionType, not by view type.
        if (viewType == 1 || viewType == 2) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_text_question, parent, false)
            // Each child id is passed with the inflated view; a null result throws missingView,
            // naming the absent resource in the message.
            val etTextAnswer = com.bumptech.glide.c_2.t(R.id.et_text_answer, view) as TextInputEditText?
                ?: throw missingView(view, R.id.et_text_answer)
            val tilTextAnswer = com.bumptech.glide.c_2.t(R.id.til_text_answer, view) as TextInputLayout?
                ?: throw missingView(view, R.id.til_text_answer)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_text_answer_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_text_answer_optional_indicator)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_text_answer_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_text_answer_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_text_answer_question_description)
            val tvQuestionNumber =
                com.bumptech.glide.c_2.t(R.id.tv_text_answer_question_number, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_text_answer_question_number)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            // onBindViewHolder casts this binding's fields back to concrete widget types, so
            // reordering these arguments would make those casts throw ClassCastException.
            val binding = FormQuestionSingleSelectItemBinding(
                view as ConstraintLayout, etTextAnswer, tilTextAnswer, tvTextAnswerError, tvOptionalIndicator,
                tvQuestion, tvQuestionDescription, tvQuestionNumber, divider, 5
            )
            return FormSectionViewHolder(this, binding)
        }
        if (viewType == 3) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_single_choice_question, parent, false)
            // This result is only checked, not kept: the binding does not take the card, but its
            // absence still stops creation.
            com.bumptech.glide.c_2.t(R.id.card_view_dropdown_single_choice_options, view)
                ?: throw missingView(view, R.id.card_view_dropdown_single_choice_options)
            val cbDropdown =
                com.bumptech.glide.c_2.t(R.id.cb_dropdown_single_choice_options, view) as AppCompatCheckedTextView?
                    ?: throw missingView(view, R.id.cb_dropdown_single_choice_options)
            val radioGroup = com.bumptech.glide.c_2.t(R.id.radio_group_single_choice_options, view) as RadioGroup?
                ?: throw missingView(view, R.id.radio_group_single_choice_options)
            val rvDropdown = com.bumptech.glide.c_2.t(R.id.rv_dropdown_single_choice_options, view) as RecyclerView?
                ?: throw missingView(view, R.id.rv_dropdown_single_choice_options)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_single_choice_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_single_choice_optional_indicator)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_single_choice_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_single_choice_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_single_choice_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_single_choice_question_description)
            val tvQuestionNumber =
                com.bumptech.glide.c_2.t(R.id.tv_single_choice_question_number, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_single_choice_question_number)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            // The dropdown check view, the radio group and the dropdown list all go into one
            // binding; onBindViewHolder shows either the dropdown pair or the radio group, never
            // both.
            val binding = ScreenBinding(
                view as ConstraintLayout, cbDropdown, radioGroup, rvDropdown, tvOptionalIndicator, tvQuestion,
                tvQuestionDescription, tvQuestionNumber, tvTextAnswerError, divider
            )
            return FormHeaderViewHolder(this, binding)
        }
        if (viewType == 4) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_multiple_choice_question, parent, false)
            // Checked for presence only; neither this card nor the wrapper below is passed to the
            // binding.
            com.bumptech.glide.c_2.t(R.id.card_view_dropdown_multiple_choice_options, view)
                ?: throw missingView(view, R.id.card_view_dropdown_multiple_choice_options)
            val cbDropdown =
                com.bumptech.glide.c_2.t(R.id.cb_dropdown_multiple_choice_options, view) as AppCompatCheckedTextView?
                    ?: throw missingView(view, R.id.cb_dropdown_multiple_choice_options)
            com.bumptech.glide.c_2.t(R.id.ll_dropdown_wrapper, view)
                ?: throw missingView(view, R.id.ll_dropdown_wrapper)
            val optionsContainer =
                com.bumptech.glide.c_2.t(R.id.ll_multiple_choice_options_container, view) as LinearLayout?
                    ?: throw missingView(view, R.id.ll_multiple_choice_options_container)
            val rvDropdown =
                com.bumptech.glide.c_2.t(R.id.rv_dropdown_multiple_choice_options, view) as RecyclerView?
                    ?: throw missingView(view, R.id.rv_dropdown_multiple_choice_options)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_multiple_choice_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_multiple_choice_optional_indicator)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_multiple_choice_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_multiple_choice_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_multiple_choice_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_multiple_choice_question_description)
            val tvQuestionNumber =
                com.bumptech.glide.c_2.t(R.id.tv_multiple_choice_question_number, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_multiple_choice_question_number)
            val tvSelectedOptionsCount =
                com.bumptech.glide.c_2.t(R.id.tv_selected_options_count, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_selected_options_count)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            // The same binding class is used again for kind 5 with a different argument list, so
            // what each field holds depends on which holder owns the binding.
            val binding = RecordAudioBinding(
                view as ConstraintLayout, cbDropdown, optionsContainer, rvDropdown, tvOptionalIndicator, tvQuestion,
                tvQuestionDescription, tvQuestionNumber, tvSelectedOptionsCount, tvTextAnswerError, divider, 9
            )
            // MultipleChoiceViewHolder is an import alias, and onBindViewHolder tests holders
            // against that same alias.
            return MultipleChoiceViewHolder(this, binding)
        }
        if (viewType == 5) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_date_time_question, parent, false)
            val tvDate = com.bumptech.glide.c_2.t(R.id.tv_date, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_date)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_date_time_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_date_time_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_date_time_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_date_time_question_description)
            val tvQuestionNumber =
                com.bumptech.glide.c_2.t(R.id.tv_date_time_question_number, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_date_time_question_number)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_date_time_question_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_date_time_question_optional_indicator)
            val tvDateTitle = com.bumptech.glide.c_2.t(R.id.tv_date_title, view) as AppCompatCheckedTextView?
                ?: throw missingView(view, R.id.tv_date_title)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val tvTime = com.bumptech.glide.c_2.t(R.id.tv_time, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_time)
            val tvTimeTitle = com.bumptech.glide.c_2.t(R.id.tv_time_title, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_time_title)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            // The date row reuses the binding class of kind 4 with its own children; the date
            // branch of onBindViewHolder casts these fields to text views, not to the list widgets
            // of kind 4.
            val binding = RecordAudioBinding(
                view as ConstraintLayout, tvDate, tvQuestion, tvQuestionDescription, tvQuestionNumber,
                tvOptionalIndicator, tvDateTitle, tvTextAnswerError, tvTime, tvTimeTitle, divider, 8
            )
            return DateQuestionViewHolder(this, binding)
        }
        if (viewType == 6) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_email_question, parent, false)
            val etEmail = com.bumptech.glide.c_2.t(R.id.et_email, view) as AppCompatEditText?
                ?: throw missingView(view, R.id.et_email)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_email_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_email_optional_indicator)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_email_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_email_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_email_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_email_question_description)
            val tvQuestionNumber = com.bumptech.glide.c_2.t(R.id.tv_email_question_number, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_email_question_number)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            val binding = ContentCardBinding(
                view as ConstraintLayout, etEmail, tvOptionalIndicator, tvQuestion, tvQuestionDescription,
                tvQuestionNumber, tvTextAnswerError, divider, 6
            )
            // EmailQuestionViewHolder is likewise an import alias, matched under that name in
            // onBindViewHolder.
            return EmailQuestionViewHolder(this, binding)
        }
        if (viewType == 7) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_phone_number_question, parent, false)
            val etPhoneNumber = com.bumptech.glide.c_2.t(R.id.et_phone_number, view) as TextInputEditText?
                ?: throw missingView(view, R.id.et_phone_number)
            // The text input layout and the phone title below are checked for presence only and
            // are not passed to the binding.
            com.bumptech.glide.c_2.t(R.id.til_text_answer, view)
                ?: throw missingView(view, R.id.til_text_answer)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_phone_number_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_phone_number_optional_indicator)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_phone_number_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_phone_number_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_phone_number_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_phone_number_question_description)
            val tvQuestionNumber =
                com.bumptech.glide.c_2.t(R.id.tv_phone_number_question_number, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_phone_number_question_number)
            com.bumptech.glide.c_2.t(R.id.tv_phone_number_title, view)
                ?: throw missingView(view, R.id.tv_phone_number_title)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            // Email and phone rows share ContentCardBinding but get different edit text types: the
            // phone branch casts the field to TextInputEditText and the email branch to
            // AppCompatEditText.
            val binding = ContentCardBinding(
                view as ConstraintLayout, etPhoneNumber, tvOptionalIndicator, tvQuestion, tvQuestionDescription,
                tvQuestionNumber, tvTextAnswerError, divider, 7
            )
            return PhoneNumberQuestionViewHolder(this, binding)
        }
        if (viewType == 8) {
            val view = LayoutInflation.inflate(parent, R.layout.rooms_form_scale_question, parent, false)
            val slider = com.bumptech.glide.c_2.t(R.id.slider_scale, view) as Slider?
                ?: throw missingView(view, R.id.slider_scale)
            val tvOptionalIndicator =
                com.bumptech.glide.c_2.t(R.id.tv_scale_optional_indicator, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_scale_optional_indicator)
            val tvQuestion = com.bumptech.glide.c_2.t(R.id.tv_scale_question, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_scale_question)
            val tvQuestionDescription =
                com.bumptech.glide.c_2.t(R.id.tv_scale_question_description, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_scale_question_description)
            val tvLeftLabel = com.bumptech.glide.c_2.t(R.id.tv_scale_question_left_label, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_scale_question_left_label)
            val tvQuestionNumber = com.bumptech.glide.c_2.t(R.id.tv_scale_question_number, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_scale_question_number)
            val tvRightLabel =
                com.bumptech.glide.c_2.t(R.id.tv_scale_question_right_label, view) as AppCompatTextView?
                    ?: throw missingView(view, R.id.tv_scale_question_right_label)
            val tvTextAnswerError = com.bumptech.glide.c_2.t(R.id.tv_text_answer_error, view) as AppCompatTextView?
                ?: throw missingView(view, R.id.tv_text_answer_error)
            val divider = com.bumptech.glide.c_2.t(R.id.view, view)
                ?: throw missingView(view, R.id.view)
            // The slider, both end labels and the error text go into a binding whose fields the
            // scale branch casts to Slider and text views.
            val binding = ScreenBinding(
                view as ConstraintLayout, slider, tvOptionalIndicator, tvQuestion, tvQuestionDescription,
                tvLeftLabel, tvQuestionNumber, tvRightLabel, tvTextAnswerError, divider
            )
            return SliderQuestionViewHolder(this, binding)
        }
        // Kind 12 and any kind not matched above both get the signature row, so an unknown kind
        // still renders instead of throwing.
        if (viewType == 12) {
            val binding = RecordAudioBinding.inflate(LayoutInflater.from(parent.context), parent)
            return FormOptionViewHolder(this, binding)
        } else {
            val binding = RecordAudioBinding.inflate(LayoutInflater.from(parent.context), parent)
            return FormOptionViewHolder(this, binding)
        }

    }

    /**
     * Dispatches on the holder's concrete type, so the holder chosen in onCreateViewHolder decides
     * which branch binds the row. Every branch sets the red error frame, the numbered title, the
     * question label with its required mark and the description, then fills the answer widget from
     * the view model's stored answers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FormSectionViewHolder) {
            val item = getItem(position) as QuestionUI
            val showError = item.showError
            val binding = holder.binding
            // Resource 0 clears the background, taking away a red frame that a recycled row may
            // still show from an earlier item with an error.
            if (showError) {
                binding.root.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.root.setBackgroundResource(0)
            }

            // The holder's adapter is used below, not this, so listeners reach the view model
            // through the holder.
            val adapter = holder.adapter
            (binding.descriptionView as AppCompatTextView).text = buildQuestionTitle(binding.root.context, item)

            (binding.requiredFieldLabel as AppCompatTextView).apply {
                text = item.question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            // Required questions hide the optional indicator, since their label already carries
            // the required mark.
            binding.radioGroup.isGone = item.config.requiredAnswer

            (binding.sectionIndicator as AppCompatTextView).apply {
                // An empty description hides its view, so no blank gap is left between question
                // and answer.
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            (binding.divider as TextInputLayout).counterMaxLength = item.config.characterNoLimit

            (binding.content as TextInputEditText).apply {
                // The length filter and the counter both use characterNoLimit; with a limit of
                // 250, input past 250 characters is refused and the counter shows n/250. Assigning
                // filters replaces the whole array, dropping any filter set before.
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(item.config.characterNoLimit))
                // Only long answers get the taller, top-aligned field.
                if (item.questionType == QuestionType.LONG_ANSWER) {
                    minHeight = MIN_TEXT_HEIGHT
                    gravity = Gravity.TOP
                    textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                }
                // The stored answer is read by question id, so text typed earlier survives
                // scrolling the row out of view and back.
                val questionDataModel = adapter.viewModel.answersById[item.id]
                (tag as? FieldTextWatcher)?.let { removeTextChangedListener(it) }
                // Order matters: the previous item's watcher is removed first, then the stored
                // text is set, then the new watcher is attached, so restoring text is never
                // reported as an edit to either the old or the new question.
                setText(questionDataModel?.answerText)
                // The watcher is kept in the view's tag so the next bind of this recycled field
                // can find it and detach it.
                tag = FieldTextWatcher(adapter, item, 3).also { addTextChangedListener(it) }
                // A new editor action listener replaces any set on an earlier bind.
                setOnEditorActionListener(EditorActionListener(4, binding))
            }

            binding.questionsCounter.isVisible = item.showError
        } else if (holder is FormHeaderViewHolder) {
            val adapter = holder.adapter
            val item = getItem(position) as QuestionUI
            val showError = item.showError
            val binding = holder.binding
            if (showError) {
                binding.root.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.root.setBackgroundResource(0)
            }

            (binding.footerView as AppCompatTextView).text = buildQuestionTitle(binding.root.context, item)

            (binding.thirdView as AppCompatTextView).apply {
                text = item.question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.titleView.isGone = item.config.requiredAnswer

            (binding.holder as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            // Dropdown mode and the radio group are exclusive: exactly one of them is visible for
            // a given question.
            val isDropdown = item.config.dropdown
            binding.firstView.isGone = !isDropdown
            val radioGroup = binding.secondView as RadioGroup
            radioGroup.isGone = isDropdown

            val options = item.options
            val itemId = item.id
            val viewModel = adapter.viewModel

            if (isDropdown) {
                // The click listener is set again on each bind, replacing the one left by the
                // earlier item.
                binding.firstView.setOnClickListener(ActionClickListener(28, binding.firstView, binding))
                // A fresh options adapter is made per bind for this question id. Its callback
                // writes the picked option's title into the dropdown field, clears the compound
                // drawables when that option is not selected, then hands the option and item to
                // markDropDownClosed on the view model.
                val optionsAdapter = OptionsListAdapter(
                    viewModel,
                    itemId,
                    { view, questionOptionUI, _ ->
                        (binding.firstView as AppCompatCheckedTextView).apply {
                            text = view.title
                            if (!view.selected)
                                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }
                        adapter.viewModel.markDropDownClosed(adapter, questionOptionUI, item)
                    }
                )
                // The list is submitted before the adapter is attached, so the dropdown list gets
                // it with its data already in place.
                optionsAdapter.submitList(options)
                (binding.fourthView as RecyclerView).adapter = optionsAdapter
            } else {
                // Clearing first keeps a rebind from adding a second set of buttons to the group.
                radioGroup.removeAllViews()
                // Options are shown by ascending optionValue, not by list order; values 3, 1 and 2
                // show as 1, 2, 3.
                options.sortedBy { it.optionValue }.forEach {
                    val radioButton = (LayoutInflater.from(radioGroup.context).inflate(
                        R.layout.rooms_form_single_choice_radio_button_option,
                        radioGroup, false
                    ) ?: throw NullPointerException("rootView")) as MaterialRadioButton
                    val answerDataModel = viewModel.answersById[itemId]
                    // Only the option whose id equals the stored answerChoiceId starts checked;
                    // with no stored answer, none does.
                    if (answerDataModel?.answerChoiceId == it.id) radioButton.isChecked = true

                    radioButton.apply {
                        text = it.title
                        setOnClickListener(AnswerClickListener(adapter, item, it, 1))
                        // RadioGroup tracks its checked button by view id, so each inflated button
                        // gets its own generated id.
                        id = View.generateViewId()
                    }
                    // isChecked and the id are both set before the button is added, so the group
                    // can register it as its checked child when it joins.
                    radioGroup.addView(radioButton)
                }
            }

            // The error view shows only while the item is flagged with an error.
            binding.listView.isVisible = item.showError
        } else if (holder is MultipleChoiceViewHolder) {
            val adapter = holder.adapter
            val item = getItem(position) as QuestionUI
            val showError = item.showError
            val binding = holder.binding
            if (showError) {
                binding.root.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.root.setBackgroundResource(0)
            }

            (binding.titleView as AppCompatTextView).text = buildQuestionTitle(binding.root.context, item)

            (binding.questionView as AppCompatTextView).apply {
                text = item.question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.optionalIndicator.isGone = item.config.requiredAnswer

            (binding.descriptionView as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            val isDropdown = item.config.dropdown
            binding.dropdownCheck.isGone = !isDropdown
            val optionsContainer = binding.optionsContainer as LinearLayout
            optionsContainer.isGone = isDropdown

            val options = item.options
            val itemId = item.id
            val viewModel = adapter.viewModel

            // Same dropdown set-up as single choice, but the options adapter and listeners are
            // given this row's multiple-choice binding.
            if (isDropdown) {
                binding.dropdownCheck.setOnClickListener(ActionClickListener(27, binding.dropdownCheck, binding))
                val optionsAdapter = OptionsListAdapter(
                    viewModel,
                    itemId,
                    { view, option, _ ->
                        (binding.dropdownCheck as AppCompatCheckedTextView).apply {
                            text = view.title
                            if (!view.selected)
                                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }
                        adapter.viewModel.markDropDownClosed(adapter, option, item)
                    }
                )
                optionsAdapter.submitList(options)
                (binding.optionsRecycler as RecyclerView).adapter = optionsAdapter
            } else {
                // The checkbox list is rebuilt in full on every bind, in ascending optionValue
                // order.
                optionsContainer.removeAllViews()
                options.sortedBy { it.optionValue }.forEach { option ->
                    val checkbox = (LayoutInflater.from(optionsContainer.context).inflate(
                        R.layout.rooms_form_multiple_choice_checkbox_option,
                        optionsContainer, false
                    ) ?: throw NullPointerException("rootView")) as MaterialCheckBox
                    // Multiple choice reads answersByQuestionId, which holds several answers per
                    // question; a box is checked when any of them carries this option's id, so
                    // stored choices 4 and 9 check options 4 and 9 and no other.
                    val answerDataModels = viewModel.answersByQuestionId[itemId]
                    if (answerDataModels != null && answerDataModels.any { it.answerChoiceId == option.id })
                        checkbox.isChecked = true

                    checkbox.apply {
                        text = option.title
                        // The click listener gets the adapter, the item and this option, so each
                        // box reports its own choice.
                        setOnClickListener(AnswerClickListener(adapter, item, option, 0))
                        id = View.generateViewId()
                    }
                    optionsContainer.addView(checkbox)
                }
            }

            binding.errorView.isVisible = item.showError
        } else if (holder is DateQuestionViewHolder) {
            // The date row works on a shared answer reference rather than a local copy, because
            // picker callbacks run long after this bind returns.
            val item = getItem(position) as QuestionUI
            // Shared with the pickers' callbacks, which may replace the answer
            val answer = Ref.ObjectRef<AnswerUI>()
            // element starts as the item's own answer, or a blank AnswerUI when it has none, so
            // the callbacks always get an answer object.
            answer.element = item.answer ?: AnswerUI()
            val binding = holder.binding
            val hasError = item.showError
            if (hasError) {
                binding.root.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.root.setBackgroundResource(0)
            }

            val adapter = holder.adapter
            (binding.optionalIndicator as AppCompatTextView).text = buildQuestionTitle(binding.root.context, item)

            val question = item.question
            val questionView = binding.optionsContainer as AppCompatTextView
            questionView.apply {
                text = question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.questionView.isGone = item.config.requiredAnswer

            (binding.optionsRecycler as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            questionView.text = question

            // hasDate controls both the date view and its companion field together.
            val hasDate = item.config.hasDate
            binding.descriptionView.isGone = !hasDate
            val dateView = binding.dropdownCheck as AppCompatTextView
            dateView.isGone = !hasDate

            val viewModel = adapter.viewModel
            var dateTitle: String?
            var timeTitle = ""
            // The display date comes from the stored answer's attributes, not from item.answer.
            val answerDate = viewModel.answersById[item.id]?.attributesUI?.displayDateFormat

            // With a stored date, both titles come from the stored attributes; without one, both
            // show the add date and add time prompts.
            if (answerDate.isNotEmpty()) {
                // The date title is derived from the stored display date, or is empty when that
                // chain yields null.
                dateTitle = viewModel.answersById[item.id]?.attributesUI?.displayDateFormat
                    ?.let { android.support.v4.media.session.c_2.C(2, it) } ?: ""

                // The time title is replaced only when a display time is stored; with a date but
                // no time it stays empty.
                viewModel.answersById[item.id]?.attributesUI?.displayTimeFormat?.let {
                    timeTitle = it
                }
            } else {
                dateTitle = binding.root.context.getString(R.string.add_date)
                timeTitle = binding.root.context.getString(R.string.add_time)
            }

            dateView.text = dateTitle
            val time = binding.timeView as AppCompatTextView
            time.text = timeTitle

            // A new date picker is built on every bind, so its positive-button listener always
            // refers to the current holder, answer reference and item.
            val datePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(binding.root.context.getString(R.string.choose_date))
                .build()

            datePicker.addOnPositiveButtonClickListener(
                DateSelectedListener(2, DateSelected(holder, answer, item, adapter))
            )
            // The click listener is given the picker and the adapter.
            dateView.setOnClickListener(ActionClickListener(25, datePicker, adapter))

            // hasTime shows or hides the time view and the field next to it together.
            binding.errorView.isGone = !item.config.hasTime
            time.isGone = !item.config.hasTime
            // dateFormat() decides between a 24-hour and a 12-hour clock for the time picker.
            val hasTime = dateFormat()

            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(if (hasTime.is24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
                .setTitleText(binding.root.context.getString(R.string.choose_time))
                .build()

            // The time listener is given the same answer reference as the date listener, plus this
            // picker and binding, so both pickers work on one shared answer.
            picker.addOnPositiveButtonClickListener(
                SwitchingClickListener(
                    adapter,
                    picker,
                    binding,
                    answer,
                    item,
                    1
                )
            )
            time.setOnClickListener(ActionClickListener(26, picker, adapter))
            // The error view shows only while the item is flagged.
            binding.titleView.isVisible = hasError
        } else if (holder is EmailQuestionViewHolder) {
            val item = getItem(position) as QuestionUI
            val hasError = item.showError
            val binding = holder.binding
            if (hasError) {
                binding.layout.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.layout.setBackgroundResource(0)
            }

            val originAdapter: QuestionFormAdapter = holder.adapter
            (binding.headerView as AppCompatTextView).text = buildQuestionTitle(binding.layout.context, item)

            val question = item.question
            (binding.footerView as AppCompatTextView).apply {
                text = question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.secondaryButton.isGone = item.config.requiredAnswer

            (binding.quaternaryButton as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            val dataModel = originAdapter.viewModel.answersById[item.id]
            val answerValue = dataModel?.answerText

            (binding.primaryButton as AppCompatEditText).apply {
                (tag as? FieldTextWatcher)?.let { removeTextChangedListener(it) }
                // Stored text is set while no watcher is attached; the new watcher is added right
                // after.
                setText(answerValue)
                tag = FieldTextWatcher(originAdapter, item, 0).also { addTextChangedListener(it) }
            }

            (binding.actionButton as AppCompatTextView).apply {
                // getString runs even when the error view is hidden, so errorMessage must always
                // be a valid string resource id, or the call throws.
                isVisible = item.showError
                text = binding.layout.context.getString(item.errorMessage)
            }
        } else if (holder is PhoneNumberQuestionViewHolder) {
            val item = getItem(position) as QuestionUI
            val hasError = item.showError
            val binding = holder.binding
            if (hasError) {
                binding.layout.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.layout.setBackgroundResource(0)
            }

            val adapter = holder.adapter
            (binding.headerView as AppCompatTextView).text = buildQuestionTitle(binding.layout.context, item)

            val question = item.question
            (binding.footerView as AppCompatTextView).apply {
                text = question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.secondaryButton.isGone = item.config.requiredAnswer

            (binding.quaternaryButton as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            // Phone rows restore and watch text the same way email rows do, with a
            // TextInputEditText field.
            val dataModel = adapter.viewModel.answersById[item.id]
            val answerValue = dataModel?.answerText

            (binding.primaryButton as TextInputEditText).apply {
                (tag as? FieldTextWatcher)?.let { removeTextChangedListener(it) }
                setText(answerValue)
                // The editor action listener is given the holder rather than the binding, and
                // replaces the one from any earlier bind.
                setOnEditorActionListener(EditorActionListener(3, holder))
                tag = FieldTextWatcher(adapter, item, 1).also { addTextChangedListener(it) }
            }

            (binding.actionButton as AppCompatTextView).apply {
                // As for email, errorMessage is resolved on every bind and must be a valid string
                // resource id.
                isVisible = item.showError
                text = binding.layout.context.getString(item.errorMessage)
            }
        } else if (holder is SliderQuestionViewHolder) {
            val item = getItem(position) as QuestionUI
            val hasError = item.showError
            val binding = holder.binding
            if (hasError) {
                binding.root.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.root.setBackgroundResource(0)
            }

            val adapter = holder.adapter
            (binding.holder as AppCompatTextView).text = buildQuestionTitle(binding.root.context, item)

            val question = item.question
            (binding.secondView as AppCompatTextView).apply {
                text = question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.titleView.isGone = item.config.requiredAnswer

            (binding.thirdView as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            val dataModel = adapter.viewModel.answersById[item.id]
            val slider = binding.firstView as Slider
            // A stored answer is parsed with toFloat, so it must be numeric text or this throws
            // NumberFormatException; with no stored answer the slider value is left as it is.
            dataModel?.answerText?.let {
                slider.value = it.toFloat()
            }
            // The upper bound comes from the item's config on each bind.
            slider.valueTo = item.config.maxValue
            // Styling follows item.answer: purple once the item carries an answer, grey while it
            // has none.
            styleSlider(binding.root.context, slider, item.answer != null)
            // Clearing first stops touch listeners from earlier items piling up on a recycled
            // slider, so each touch reports only to the current item.
            slider.clearOnSliderTouchListeners()
            slider.addOnSliderTouchListener(ScaleValueListener(adapter, binding, slider, item))

            (binding.fourthView as AppCompatTextView).text = item.config.minLabel
            (binding.footerView as AppCompatTextView).text = item.config.maxLabel

            // The error view shows only while the item is flagged.
            binding.listView.isVisible = item.showError
        } else if (holder is FormOptionViewHolder) {
            val item = getItem(position) as QuestionUI
            val adapter = holder.adapter
            val viewModel = adapter.viewModel
            // The signature state is the entry in viewModel.lock whose questionId matches this
            // item; with no match a new default acceptance is used.
            val esignatureModel =
                viewModel.lock
                    .firstOrNull {
                        it.questionId == item.id
                    } ?: ESignatureAcceptance()
            // Records the holder's current adapter position in the acceptance model.
            esignatureModel.apply {
                questionPosition = holder.position
            }
            val binding = holder.binding
            // When accepted, descriptionView is hidden, dropdownCheck is shown and the signature
            // text gets an icon in front.
            if (esignatureModel.accepted) {
                binding.descriptionView.isVisible = false
                binding.dropdownCheck.isVisible = true
                val signatureText = binding.optionsContainer as AppCompatTextView
                // The two spaces are placeholders: the span covers range 0 to 1, so the icon
                // replaces the first space and the second keeps it apart from the text.
                val spacing = "  "
                val span = ImageSpan(binding.root.context, R.drawable.ic_approve)
                val preValue = signatureText.text
                // The new text is the two spaces followed by whatever the view already shows.
                val postValue = SpannableString("$spacing$preValue")

                signatureText.text = postValue.apply {
                    // Flags 0 are passed, so no span inclusion flag is set.
                    setSpan(span, 0, spacing.length - 1, 0)
                }
            }

            // The error frame is applied after the acceptance step, the same way as in the other
            // branches.
            if (item.showError) {
                binding.root.setBackgroundResource(R.drawable.background_error_red_rounder_corners_10dp)
            } else {
                binding.root.setBackgroundResource(0)
            }

            (binding.questionView as AppCompatTextView).text = buildQuestionTitle(binding.root.context, item)

            val question = item.question
            (binding.optionsRecycler as AppCompatTextView).apply {
                text = question
                if (item.config.requiredAnswer) markRequiredLabel()
            }

            binding.titleView.isGone = item.config.requiredAnswer

            (binding.optionalIndicator as AppCompatTextView).apply {
                isGone = item.config.description.isEmpty()
                text = item.config.description
            }

            // The listener is given the adapter, the item and the holder.
            binding.descriptionView.setOnClickListener(ESignatureAcceptanceListener(adapter, item, holder, 12))

            // The error view is gone unless the item is flagged.
            binding.errorView.isGone = !item.showError

            // The script font from resources is applied to the signature input.
            val fontDrawable = ResourcesCompat.getFont(binding.root.context, R.font.dancing_script_regular)

            val inputView = binding.timeView as TextInputEditText
            inputView.apply {
                typeface = fontDrawable
                (tag as? FieldTextWatcher)?.let { removeTextChangedListener(it) }
                // Unlike the other text rows, the new watcher is attached before the stored text
                // is restored below.
                tag = FieldTextWatcher(adapter, item, 2).also { addTextChangedListener(it) }
            }

            // The stored answer text fills the signature field; with no stored answer, the field
            // is set to null text.
            val dataModel = viewModel.answersById[item.id]
            inputView.setText(dataModel?.answerText)
        }
    }

    companion object {

        /**
         * Item comparison handed to ListAdapter, which uses it to diff each submitted list against
         * the one shown.
         */
        @JvmField
        val DIFF_CALLBACK = KindItemCallback(26)

        /**
         * Builds the header string: the question string resource, a space, the question number,
         * then a slash and the total. With number 3 and total 12 the text ends in " 3/12".
         */
        @JvmStatic
        fun buildQuestionTitle(context: Context, item: QuestionUI): String {
            val spanBuilder = SpannableStringBuilder()
            spanBuilder.append(context.getString(R.string.question))
            spanBuilder.append(" ")
            spanBuilder.append(item.questionNumber)
            val uiScale = RelativeSizeSpan(0.9f)
            // spanLength marks where the "/total" part starts; with a question string of length L
            // and number 3, it is L + 2, and after "/12" is appended the span runs to L + 5.
            val spanLength = spanBuilder.length
            spanBuilder.append("/${item.totalQuestions}")
            // The 0.9 relative size covers only the "/total" part, from spanLength to the end.
            spanBuilder.setSpan(uiScale, spanLength, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spanBuilder.toString()
        }

        /**
         * Purple track, thumb and ticks once a value is chosen; grey for all of them while none
         * is.
         */
        @JvmStatic
        fun styleSlider(context: Context, slider: Slider, hasSelectedValue: Boolean) {
            if (hasSelectedValue) {
                slider.setThumbStrokeColor(context.getColorStateList(R.color.primaryPurple))
                slider.setTrackActiveTintList(context.getColorStateList(R.color.primaryPurple))
                slider.setTrackInactiveTintList(context.getColorStateList(R.color.purple30))
                slider.setTickInactiveTintList(context.getColorStateList(R.color.purple40))
            } else {
                slider.setThumbStrokeColor(context.getColorStateList(R.color.grey40))
                slider.setTrackActiveTintList(context.getColorStateList(R.color.grey20))
                slider.setTrackInactiveTintList(context.getColorStateList(R.color.grey20))
                slider.setTickInactiveTintList(context.getColorStateList(R.color.grey40))
            }
        }

        // Error raised when an inflated question layout lacks one of its required child views
        private fun missingView(view: View, id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        /**
         * Minimum height given to long-answer fields, computed once when the companion is first
         * loaded.
         */
        @JvmField
        val MIN_TEXT_HEIGHT = android.support.v4.media.session.c_2.x(200)

    }

}
