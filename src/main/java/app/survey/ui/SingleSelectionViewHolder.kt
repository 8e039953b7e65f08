/*
 * Binds a single-choice question shown as a radio group whose buttons are rebuilt from the
 * question's options on every bind. bind writes the counter and labels, applies the
 * required-answer error look from the view model's form state, then creates one branded button per
 * option tagged with the option's id. It finishes by checking the button whose tag matches the
 * question's first selected id. Clicks go to MultiActionClickListener with code 5, and this class
 * keeps no selection state of its own, reading it back from the question on each bind.
 */
package app.survey.ui

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import M1.n_2
import app.binding.FormQuestionSingleChoiceItemBinding as FormQuestionSingleSelectItemBinding
import app.binding.views.RadioButtonBinding
import app.callbacks.MultiActionClickListener
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.RequiredQuestion
import app.forms.callbacks.QuestionLabelBinder
import extensions.hasValue
import extensions.isValidColorCode
import form.ui.ChoiceIdQuestion
import form.ui.NonCountedItem
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import com.branelor.chippewahillsmi.R
import com.google.android.material.radiobutton.MaterialRadioButton
import com.launchdarkly.sdk.android.E_2

class SingleSelectionViewHolder(val binding: FormQuestionSingleSelectItemBinding, val viewModel: FormV2DetailsViewModel
) : v0_2(binding.root) {


    fun bind(question: ChoiceIdQuestion, brandingColor: String) {
        // The counter total is every item in brandingState except NonCountedItem entries, e.g. 5
        // items with 1 NonCountedItem give 4, shown beside the question's number.
        val questionsCount = viewModel.brandingState.value.count { it !is NonCountedItem }

        with(binding) {
            val count = root.resources.getString(R.string.question_counter)
                .format(question.number, questionsCount)
            questionsCounter.text = count
            // The section indicator shows only for an optional question that has a section index.
            sectionIndicator.isVisible = !question.isRequired && question.sectionIndex.hasValue()

            QuestionLabelBinder.bindQuestionLabel(titleView, question)
            descriptionView.text = question.title

            if (brandingColor.isValidColorCode()) {
                questionsCounter.setTextColor(Color.parseColor(brandingColor))
            }

            /** error state logic*/
            val formState = viewModel.formState.value
            // With a null form state the error label and border keep whatever the recycled view
            // last showed.
            if (formState != null) {
                // The lookup uses a RequiredQuestion built from this question and the holder's
                // current adapter position.
                val errorQuestion = RequiredQuestion(question, bindingAdapterPosition)

                if (formState.contains(errorQuestion)) {
                    // In the error case with a valid color, the counter and every
                    // MaterialRadioButton currently in the group are recolored.
                    if (brandingColor.isValidColorCode()) {
                        questionsCounter.setTextColor(Color.parseColor(brandingColor))
                        // Colors for the checked, activated and non-activated states
                        val colorStateList = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),
                                intArrayOf(android.R.attr.state_activated),
                                intArrayOf(-android.R.attr.state_activated)
                            ),
                            intArrayOf(
                                Color.parseColor(brandingColor),
                                Color.parseColor(brandingColor),
                                androidx.core.content.ContextCompat.getColor(root.context, R.color.primaryBlack)
                            )
                        )
                        // Children that are not MaterialRadioButton fall through the when and are
                        // left as they are.
                        for (childAt in radioGroup.children) {
                            when (childAt) {
                                is MaterialRadioButton -> {
                                    n_2.f(childAt, colorStateList)
                                    // Apply the tint programmatically
                                    childAt.backgroundTintList = colorStateList
                                    val background = childAt.background
                                    androidx.core.content.ContextCompat.getDrawable(root.context, R.drawable.forms_v2_outline_background_color)
                                    // Tint the option background with the brand color
                                    background.setTint(Color.parseColor(brandingColor))
                                    childAt.setTextColor(colorStateList)
                                }
                            }
                        }


                    }
                    // A match shows the required-answer label and swaps the row background for the
                    // error border.
                    payload.tvErrorRequired.visibility = View.VISIBLE
                    bg.background = E_2.s(root.context, R.drawable.question_error_border)
                } else {
                    // Resetting both here clears an error look left over from an earlier bind of
                    // this recycled row.
                    payload.tvErrorRequired.visibility = View.GONE
                    bg.background = null
                }
            }

            // Clearing empties the group, so the childCount check always passes and one button per
            // option is rebuilt on every bind, which keeps recycled rows from showing another
            // question's options.
            radioGroup.removeAllViews()
            if (radioGroup.childCount == 0) {
                // Each button is inflated with attachToRoot false to get the group's layout params
                // and is added after styling; its generated view id keeps ids distinct so
                // RadioGroup.check can single out one button.
                question.options.forEach { answer ->
                    // Inflate the RadioButton from the layout
                    val rbOption = LayoutInflater.from(radioGroup.context)
                        .inflate(R.layout.single_selection_item, radioGroup, false) as MaterialRadioButton
                    var singleOptionBinding = RadioButtonBinding(rbOption, rbOption, 1)

                    // Give the option a unique view ID
                    rbOption.id = View.generateViewId()
                    // The brand color applies to the checked and activated states, and
                    // primaryBlack to the unchecked, non-activated state, across the button tint,
                    // the background tint and the text color alike.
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
                        // The brand tint goes onto the background the inflated button already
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
                    rbOption.text = answer.title
                    // The tag stores the option's id so the check step below can find this button,
                    // since its view id is generated and unrelated to the option.
                    rbOption.tag = answer.id

                    // Each option passes itself, the question and code 5 to
                    // MultiActionClickListener; the selection is read back from the question on
                    // the next bind.
                    rbOption.setOnClickListener(MultiActionClickListener(this@SingleSelectionViewHolder, question, answer, 5))
                    // Add the RadioButton to the RadioGroup
                    radioGroup.addView(rbOption)

                }
            }
            /** handle the check state**/
            val selectedItem = question.firstSelectedId()
            // This step must come after the buttons are added: the selected id is converted to an
            // Int to match the stored tag, and RadioGroup.check takes that button's generated view
            // id.
            if (selectedItem != null) {
                val rbOption = radioGroup.findViewWithTag<RadioButton>(selectedItem.toInt())
                radioGroup.check(rbOption.id)
            } else {
                // With nothing selected the group is cleared, so it reports no checked button.
                radioGroup.clearCheck()
            }
        }
    }

}
