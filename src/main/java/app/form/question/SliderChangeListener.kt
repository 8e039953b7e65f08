/*
 * Restyles the slider while it is dragged and, on release, saves its whole-number value as the
 * question's answer.
 */
package app.form.question

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import app.survey.ui2.AnswerUI
import app.survey.ui2.QuestionUI
import app.binding.views.ScreenBinding

class SliderChangeListener(
    private val adapter: QuestionFormAdapter,
    private val binding: ScreenBinding,
    private val slider: Slider,
    private val question: QuestionUI
) : Slider.OnSliderTouchListener {

    override fun onStartTrackingTouch(slider: Slider) {
        val context = (binding.root as ConstraintLayout).context
        QuestionFormAdapter.styleSlider(context, slider, true)
    }

    override fun onStopTrackingTouch(slider: Slider) {
        // Reads the constructor's slider, not the parameter. toInt truncates, so 3.7 becomes "3",
        // which is matched to option titles; when no title matches, the choice id is empty.
        val value = this.slider.value.toInt().toString()
        val option = question.options.firstOrNull { it.title == value }
        val id = option?.id.orEmpty()
        val answer = AnswerUI(
            elementId = question.id,
            answerChoiceId = id,
            answerText = value,
        )
        adapter.viewModel.saveAnswer(answer)
    }

}
