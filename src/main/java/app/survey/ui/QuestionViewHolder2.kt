/*
 * Binds a multi-select question: a dropdown field showing how many options are chosen, a question
 * counter, brand colours, a toggleable list of options and a required-answer error state. Taps on
 * the field or its end icon go to ToggleOptionsClickListener, and MultipleSelectionAdapter renders
 * the options. The error check relies on FormClickListener having stored RequiredQuestion entries
 * keyed by list index in formState.
 */
package app.survey.ui

import adapters.BaseViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ErrorBinding
import app.binding.views.ScreenBinding
import app.callbacks.FeedRenderer
import app.forms.callbacks.FormV2DetailsViewModel as FormV2ViewModel
import app.forms.callbacks.QuestionLabelBinder
import app.forms.callbacks.RequiredQuestion
import app.selection.MultipleSelectionAdapter
import app.utils.StringUtils
import com.branelor.chippewahillsmi.R
import com.google.android.material.textfield.TextInputLayout
import com.launchdarkly.sdk.android.E_2
import form.ui.AnswerOption
import form.ui.MultiSelectQuestion
import form.ui.NonCountedItem

class QuestionViewHolder2(
    val binding: ScreenBinding,
    val viewModel: FormV2ViewModel,
) : BaseViewHolder(binding.root as ConstraintLayout) {

    /**
     * Collects the options already selected when bind runs. Whether it is empty decides if the
     * count text is shown.
     */
    val selectedItems = mutableListOf<AnswerOption>()
    fun bind(item: MultiSelectQuestion, brandColor: String) {
        val isAnswered = item.isAnswered()
        val options = item.options
        if (isAnswered) {
            // Example: with 2 of 5 options selected, the items_selected quantity string for 2 is
            // used. It is replaced by an empty string only while selectedItems is empty.
            selectedItems.addAll(options.filter { o -> o.selected })
            (binding.secondView as AutoCompleteTextView).setText(
                binding.root.resources
                    .getQuantityString(
                        R.plurals.items_selected,
                        options.filter { o -> o.selected }.size,
                        options.filter { o -> o.selected }.size
                    ).let { string -> if(selectedItems.isEmpty()) null else string  } ?: ""
            )
        } else {
            (binding.secondView as AutoCompleteTextView).setText("")
        }
        // The total is the number of brandingState entries that are not NonCountedItem. For
        // example, 10 entries with 2 non-counted give a total of 8 beside questionNumber.
        binding.titleView.let { appCompatTextView -> appCompatTextView as AppCompatTextView }.text =
            String.format(
                itemView.resources.getString(R.string.question_counter),
                item.questionNumber,
                viewModel.brandingState.value.count { any -> any !is NonCountedItem }
            )

        // The section row appears only for a visible question that has a sectionNumber.
        binding.extraView.visibility =
            if(!item.hidden && StringUtils.hasValue(item.sectionNumber))  View.VISIBLE else View.GONE
        QuestionLabelBinder.bindQuestionLabel(binding.listView as TextView, item)
        binding.footerView.let { textView -> textView as TextView }.text = item.text
        if (StringUtils.hasText(brandColor)){
            binding.titleView.let { appCompatTextView -> appCompatTextView as AppCompatTextView }.setTextColor(Color.parseColor(brandColor))
        }
        // Activated and non-activated states both get the brand colour, so the box stroke does not
        // change with the activated state.
        if (StringUtils.hasText(brandColor)){
            binding.thirdView.let { textInputLayout -> textInputLayout as TextInputLayout }.setBoxStrokeColorStateList(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_activated),
                        intArrayOf(-android.R.attr.state_activated),
                    ), intArrayOf(
                        Color.parseColor(brandColor),
                        Color.parseColor(brandColor),
                    ))
            )
        }
        // Tapping the field clears the input error and toggles the option list. The end icon (mode
        // 1) only toggles it.
        binding.secondView.let { autoCompleteTextView -> autoCompleteTextView as AutoCompleteTextView }.setOnClickListener(
            ToggleOptionsClickListener(
                0,
                this
            )
        )
        binding.thirdView.let { textInputLayout -> textInputLayout as TextInputLayout }.setEndIconOnClickListener(ToggleOptionsClickListener(1, this))
        // A new adapter is created on every bind and given the current options list.
        binding.fourthView.let { recyclerView -> recyclerView as RecyclerView }.adapter = MultipleSelectionAdapter(
            1,
            brandColor,
            viewModel,
            FeedRenderer(6, this, item)
        ).apply { submitList(item.options) }
        // Error views are left untouched when formState has no value. Otherwise the row shows the
        // required error only if formState holds this item at this adapter position.
        viewModel.formState.value?.let { list ->
            if (list.contains(RequiredQuestion(item, bindingAdapterPosition))) {
                if (StringUtils.hasText(brandColor)) {
                    binding.titleView.let { appCompatTextView -> appCompatTextView as AppCompatTextView }.setTextColor(Color.parseColor(brandColor))
                    binding.thirdView.let { textInputLayout -> textInputLayout as TextInputLayout }.setBoxStrokeColorStateList(
                        ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_activated),
                                intArrayOf(-android.R.attr.state_activated),
                            ), intArrayOf(
                                Color.parseColor(brandColor),
                                Color.parseColor(brandColor),
                            )
                        )
                    )
                }
                binding.holder.let { errorBinding -> errorBinding as ErrorBinding }.root.visibility = View.VISIBLE
                // Highlights the whole question container. The else branch clears the background
                // so a recycled row loses the border.
                binding.firstView.let { linearLayout -> linearLayout as LinearLayout }.background = E_2.s(binding.root.context, R.drawable.question_error_border)
            } else {
                binding.holder.let { errorBinding -> errorBinding as ErrorBinding }.root.visibility = View.GONE
                binding.firstView.let { linearLayout -> linearLayout as LinearLayout }.background = null
            }
        }
    }
}
