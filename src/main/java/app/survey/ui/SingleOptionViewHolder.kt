/*
 * Binds a single-answer question shown as a text field plus a collapsible radio list, painted with
 * an optional brand color. bind fills the counter and labels, shows the selected option's title in
 * the field, rebuilds one radio button per option, and then applies the required-answer error look
 * read from the view model's form state. Clicks on the field and on its end icon go to
 * ClickListener, and clicks on each radio go to MultiActionClickListener. toggleChecked flips the
 * question's isVisible flag and asks the adapter to rebind this row, and bind then shows or hides
 * the radio group from that flag. applyBoxStroke paints the field's outline, and the error branch
 * calls it again.
 */
package app.survey.ui

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import M1.n_2
import app.binding.views.RadioButtonBinding
import app.binding.FormQuestionSingleOptionItemBinding as RecordAudioBinding
import app.callbacks.MultiActionClickListener
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.RequiredQuestion
import app.forms.callbacks.QuestionLabelBinder
import extensions.hasValue
import extensions.isValidColorCode
import form.ui.NonCountedItem
import form.ui.OtherChoiceQuestion
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.branelor.chippewahillsmi.R
import com.google.android.material.radiobutton.MaterialRadioButton
import com.launchdarkly.sdk.android.E_2

class SingleOptionViewHolder(
    val binding: RecordAudioBinding,
    val viewModel: FormV2DetailsViewModel,
) : v0_2(binding.root) {

    /**
     * brandingColor is applied only where isValidColorCode accepts it; otherwise the layout's
     * default colors stay, while text, options and error state are still rebuilt from the question
     * on every call.
     */
    fun bind(question: OtherChoiceQuestion, brandingColor: String) {
        // The counter total is every item in brandingState except NonCountedItem entries, e.g. 6
        // items with 2 NonCountedItem entries give 4.
        val questionsCount = viewModel.brandingState.value.count { it !is NonCountedItem }
        with(binding) {
            // The counter resource is formatted with the question's own number and that total,
            // e.g. number 3 and total 4.
            val count = root.resources.getString(R.string.question_counter)
                .format(question.number, questionsCount)
            tvQuestionNumber.text = count
            // The section label shows only for an optional question that has a section index; a
            // required question always hides it.
            tvSectionTitle.isVisible =
                !question.isRequired && question.sectionIndex.hasValue()
            QuestionLabelBinder.bindQuestionLabel(tvQuestionTitle, question)
            tvSelectionSubtitle.text = question.title

            if (brandingColor.isValidColorCode()) {
                tvQuestionNumber.setTextColor(Color.parseColor(brandingColor))
            }


            with(autoCompletedTextView) {
                // The field and its end icon get the same listener type and are told apart only by
                // the third argument, 0 or 1.
                setOnClickListener(ClickListener(this@SingleOptionViewHolder, question, 0))
                tvOptionMenuEndIcon.setEndIconOnClickListener(ClickListener(this@SingleOptionViewHolder, question, 1))
            }

            applyBoxStroke(brandingColor)
            // Only the first selected option is shown; with none selected the field is given null
            // and appears empty.
            val checkedAnswerOption = question.options.firstOrNull { it.selected }
            autoCompletedTextView.setText(checkedAnswerOption?.title)

            val rbGroup = rgSingleSelection

            // Clearing first stops a recycled holder from keeping another question's buttons; the
            // group is then empty, so the check below always passes and the options are rebuilt on
            // every bind.
            rbGroup.removeAllViews()
            if (rbGroup.childCount == 0) {
                // Each button is inflated with attachToRoot false so it gets the group's layout
                // params and is added only after styling; it also gets a generated view id,
                // because buttons inflated from one layout would otherwise share an id and the
                // RadioGroup could not tell them apart.
                question.options.forEach { answer ->
                    // Inflate the RadioButton from the layout
                    val rbOption = LayoutInflater.from(rbGroup.context)
                        .inflate(R.layout.single_option_list_item, rbGroup, false) as MaterialRadioButton
                    var singleOptionBinding = RadioButtonBinding(rbOption, rbOption, 0)

                    // Give the option a unique view ID
                    rbOption.id = View.generateViewId()
                    rbOption.text = answer.title

                    // A state list is matched top-down: a checked button takes the brand color
                    // even when it is not activated, an unchecked activated one also takes it, and
                    // only an unchecked, non-activated one falls back to primaryBlack.
                    if (brandingColor.isValidColorCode()) {
                        // paint the selected checked color
                        n_2.f(
                            rbOption, ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked),
                                    intArrayOf(android.R.attr.state_activated),
                                    intArrayOf(-android.R.attr.state_activated)
                                ), intArrayOf(
                                    Color.parseColor(brandingColor),
                                    Color.parseColor(brandingColor),
                                    androidx.core.content.ContextCompat.getColor(root.context, R.color.primaryBlack)
                                )
                            )
                        )
                        // Apply the tint programmatically
                        rbOption.backgroundTintList = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_activated),
                                intArrayOf(-android.R.attr.state_activated)
                            ), intArrayOf(
                                Color.parseColor(brandingColor),
                                Color.parseColor(brandingColor),
                                androidx.core.content.ContextCompat.getColor(root.context, R.color.primaryBlack)
                            )
                        )
                        // The brand tint goes onto the background that the inflated button already
                        // carries.
                        val background = rbOption.background
                        androidx.core.content.ContextCompat.getDrawable(root.context, R.drawable.forms_v2_outline_background_color)
                        // Tint the option background with the brand color
                        background.setTint(Color.parseColor(brandingColor))

                        rbOption.setTextColor(
                            ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked),
                                    intArrayOf(android.R.attr.state_activated),
                                    intArrayOf(-android.R.attr.state_activated)
                                ), intArrayOf(
                                    Color.parseColor(brandingColor),
                                    Color.parseColor(brandingColor),
                                    androidx.core.content.ContextCompat.getColor(root.context, R.color.primaryBlack)
                                )
                            )
                        )
                    }
                    // Each option passes the question, itself and code 4 to
                    // MultiActionClickListener; this class stores no selection of its own.
                    rbOption.setOnClickListener(MultiActionClickListener(question, answer, this@SingleOptionViewHolder, 4))
                    // Add the RadioButton to the RadioGroup
                    rbGroup.addView(rbOption)
                }
            }
            /** Show/hide status logic */
            rbGroup.isVisible = question.isVisible

            /** error state logic*/
            val formState = viewModel.formState.value
            // With a null form state the error label and border are left untouched, so they keep
            // whatever the recycled view last showed.
            if (formState != null) {
                // A RequiredQuestion built from this question and the holder's current adapter
                // position is looked up in the form state; a match turns on the error label and
                // border.
                val errorQuestion = RequiredQuestion(question, bindingAdapterPosition)

                if (formState.contains(
                        errorQuestion
                    )
                ) {
                    applyBoxStroke(brandingColor)
                    payload.tvErrorRequired.visibility = View.VISIBLE
                    bg.background = E_2.s(root.context, R.drawable.question_error_border)
                } else {
                    // Resetting both here clears an error look left over from an earlier bind of
                    // this recycled row.
                    payload.tvErrorRequired.visibility = View.GONE
                    bg.background = null
                }
            }
        }
    }

    /**
     * The new flag is sent as the notifyItemChanged payload, so the adapter rebinds this position
     * and bind shows or hides the radio group from it; with no bindingAdapter the flag still flips
     * but nothing is redrawn.
     */
    fun toggleChecked(question: OtherChoiceQuestion) {
        question.isVisible = !question.isVisible
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition, question.isVisible)
    }

    /**
     * Only a valid color changes the outline, and both the activated and non-activated states map
     * to the same brand color, so the stroke looks the same in either state.
     */
    fun applyBoxStroke(brandingColor: String) {
        if (brandingColor.isValidColorCode()) {
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_activated
                    ),
                    intArrayOf(
                        -android.R.attr.state_activated
                    )
                ),
                intArrayOf(
                    Color.parseColor(brandingColor),
                    Color.parseColor(brandingColor)
                )
            )
            binding.tvOptionMenuEndIcon.setBoxStrokeColorStateList(colorStateList)
        }
    }

}
