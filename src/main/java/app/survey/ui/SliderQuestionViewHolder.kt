/*
 * Binds a numeric scale question to a Material Slider with a floating value label that follows the
 * thumb. bind sets the labels, colors and range, and seeds the slider from the question: its
 * selectedIndex if answered, otherwise half of position, rounded. It replaces the previous bind's
 * layout, touch and change listeners before adding new ones tied to the current question. Every
 * listener ends in updateValueLabel, which writes the value back into question.selectedIndex,
 * moves tvSelection over the thumb and hides an end label once the thumb reaches that end.
 */
package app.survey.ui

import androidx.recyclerview.widget.RecyclerView.ViewHolder as v0_2
import app.binding.FormQuestionScaleOptionItemBinding as ScreenBinding
import app.forms.callbacks.FormV2DetailsViewModel
import app.forms.callbacks.RequiredQuestion
import app.forms.callbacks.QuestionLabelBinder
import extensions.hasValue
import extensions.isValidColorCode
import form.ui.NonCountedItem
import form.ui.ScaleQuestion
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import com.branelor.chippewahillsmi.R
import com.google.android.material.slider.Slider
import com.launchdarkly.sdk.android.E_2
import kotlin.math.roundToInt

class SliderQuestionViewHolder(
    val binding: ScreenBinding,
    val viewModel: FormV2DetailsViewModel
) : v0_2(binding.root) {

    /**
     * Holds the layout listener from the last bind so the next bind can remove it by reference;
     * layout listeners can only be removed one by one, so without this a recycled holder would
     * gather listeners bound to older questions.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    fun bind(question: ScaleQuestion, primaryBranding: String, lightBranding: String) {
        // The counter total is every item in brandingState except NonCountedItem entries,
        // formatted with the question's number.
        val questionsCount = viewModel.brandingState.value.count { it !is NonCountedItem }

        with(binding) {
            tvQuestionCounter.text =
                root.resources.getString(R.string.question_counter).format(question.number, questionsCount)

            // This is the same rule as in the other holders, written through negation: the label
            // shows only when the question is optional and has a section index.
            tvSectionTitle.isVisible = !(question.isRequired || !question.sectionIndex.hasValue())
            QuestionLabelBinder.bindQuestionLabel(tvQuestionTitle, question)
            tvQuestionSubtitle.text = question.title

            // The active track and inactive ticks take the primary color, and the inactive track
            // and active ticks take the light one, so each tick uses the opposite shade of the
            // track beneath it.
            if (primaryBranding.isValidColorCode()) {
                tvQuestionCounter.setTextColor(Color.parseColor(primaryBranding))
                slider.trackActiveTintList = ColorStateList.valueOf(Color.parseColor(primaryBranding))
                slider.tickActiveTintList = ColorStateList.valueOf(Color.parseColor(lightBranding))
                slider.trackInactiveTintList = ColorStateList.valueOf(Color.parseColor(lightBranding))
                slider.tickInactiveTintList = ColorStateList.valueOf(Color.parseColor(primaryBranding))
            }
            // Old listeners are removed before the value is set, so the value change below never
            // reaches a listener that holds a previous question.
            layoutChangeListener?.let { slider.removeOnLayoutChangeListener(it) }
            slider.clearOnSliderTouchListeners()
            slider.clearOnChangeListeners()
            // For an unanswered question the thumb outline is grey, the label is hidden and the
            // start value is position / 2 rounded, e.g. position 10 gives 5, and position 5 gives
            // 2.5, which rounds to 3.
            if (!question.answered) {
                slider.thumbStrokeColor = root.context.getColorStateList(R.color.captionGray)
                tvSelection.visibility = View.INVISIBLE
                slider.value = (question.position / 2f).roundToInt().toFloat()
            } else {
                // For an answered question the thumb outline uses colorPrimary and the slider
                // resumes at the stored selectedIndex.
                slider.thumbStrokeColor = root.context.getColorStateList(R.color.colorPrimary)
                tvSelection.visibility = View.VISIBLE
                slider.value = question.selectedIndex.toFloat()
            }

            with(tvLowerRowLeft) {
                text = question.leftLabel
            }
            with(tvLowerRowRight) {
                text = question.rightLabel
            }
            // The upper right label shows position, which also becomes valueTo below.
            tvUpperRowRight.text = question.position.toString()
            tvSelection.visibility = if (question.answered) View.VISIBLE else View.INVISIBLE
            // The arrow drawn under the value label is tinted only when the primary color is
            // valid.
            if (primaryBranding.isValidColorCode()) {
                // Tint the slider arrow icon with the brand color
                val icon = androidx.core.content.ContextCompat.getDrawable(root.context, R.drawable.ic_slider_arrow)?.apply {
                    androidx.core.graphics.drawable.DrawableCompat.setTint(this, Color.parseColor(primaryBranding))
                }
                tvSelection.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon)
            }
            // This expects a non-empty elementChoices whose first title parses as a number, since
            // that title becomes valueFrom; otherwise the index or toFloat throws.
            slider.valueFrom = question.elementChoices[0].title.toFloat()
            slider.valueTo = question.position.toFloat()
            slider.stepSize = 1f

            // Re-runs updateValueLabel on each layout, because tvSelection.width and trackWidth
            // are only known after layout; this also stores the slider's current value in
            // question.selectedIndex.
            val onLayoutListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                updateValueLabel(question, slider.value)
            }
            layoutChangeListener = onLayoutListener
            slider.addOnLayoutChangeListener(onLayoutListener)

            val onTouchListener = object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {}

                // Only the end of a drag is handled: the label is updated first, then a new
                // SliderChangeListener receives the same stop event.
                override fun onStopTrackingTouch(slider: Slider) {
                    updateValueLabel(question, slider.value)
                    SliderChangeListener(primaryBranding, this@SliderQuestionViewHolder, question).onStopTrackingTouch(slider)
                }
            }
            slider.addOnSliderTouchListener(onTouchListener)

            // Fires for user and programmatic changes alike, since fromUser is ignored, keeping
            // the label on the thumb and re-applying the primary tints.
            val onChangeListener =
                Slider.OnChangeListener { slider, value, fromUser ->
                    updateValueLabel(question, value)

                    if (primaryBranding.isValidColorCode()) {
                        slider.trackActiveTintList =
                            ColorStateList.valueOf(Color.parseColor(primaryBranding))
                        slider.tickInactiveTintList =
                            ColorStateList.valueOf(Color.parseColor(primaryBranding))
                    }
                }
            slider.addOnChangeListener(onChangeListener)
            /** error state*/
            val formState = viewModel.formState.value
            // With a null form state the error label and border keep whatever the recycled view
            // last showed.
            if (formState != null) {
                // A RequiredQuestion built from this question and the current adapter position is
                // looked up in the form state.
                val errorQuestion = RequiredQuestion(question, bindingAdapterPosition)

                if (formState.contains(errorQuestion)) {
                    // In the error case the same four slider tints and the counter color are
                    // applied again when the primary color is valid.
                    if (primaryBranding.isValidColorCode()) {
                        tvQuestionCounter.setTextColor(Color.parseColor(primaryBranding))
                        slider.trackActiveTintList =
                            ColorStateList.valueOf(Color.parseColor(primaryBranding))
                        slider.tickActiveTintList =
                            ColorStateList.valueOf(Color.parseColor(lightBranding))
                        slider.trackInactiveTintList =
                            ColorStateList.valueOf(Color.parseColor(lightBranding))
                        slider.tickInactiveTintList =
                            ColorStateList.valueOf(Color.parseColor(primaryBranding))
                    }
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
     * Writes the value into question.selectedIndex, truncating toward zero (4.0 gives 4), then
     * places tvSelection using the slider's current valueFrom, valueTo, trackWidth and side
     * padding.
     */
    fun updateValueLabel(question: ScaleQuestion, value: Float) {
        question.selectedIndex = value.toInt()

        with(binding) {
            val selectedValue = question.selectedIndex
            tvSelection.text = selectedValue.toString()

            // Calculate slider padding
            val sliderPaddingInDp = slider.trackSidePadding
            // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so this is just
            // trackSidePadding rounded to an Int.
            val sliderPaddingInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                sliderPaddingInDp.toFloat(),
                slider.resources.displayMetrics
            ).roundToInt()

            // Fraction of the track covered by the given value
            val fraction = (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom)

            // Mirror the fraction for right-to-left layouts
            val directedFraction = if (root.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                1 - fraction
            } else {
                fraction
            }

            // Center the label over the thumb
            val thumbXBound =
                sliderPaddingInPx + (directedFraction * slider.trackWidth).toInt() - tvSelection.width / 2 + 5

            // Worked example: for range 1 to 10 and value 4 the fraction is 3/9; with 40 px
            // padding, a 900 px track and a 60 px label, x is 40 + 300 - 30 + 5 = 315, and in
            // right-to-left layout it is 40 + 600 - 30 + 5 = 615.
            tvSelection.x = thumbXBound.toFloat()
            // Each end label hides while the value sits at its end, e.g. with range 1 to 10, value
            // 1 hides tvUpperRowLeft and value 10 hides tvUpperRowRight.
            tvUpperRowLeft.isVisible = value != slider.valueFrom
            tvUpperRowRight.isVisible = value != slider.valueTo
        }
    }
}
