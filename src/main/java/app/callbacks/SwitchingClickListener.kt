package app.callbacks

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.views.RecordAudioBinding
import app.form.question.QuestionFormAdapter
import app.survey.ui2.AnswerUI
import app.survey.ui2.QuestionUI
import com.google.android.material.timepicker.MaterialTimePicker
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The time picker's confirmation on a rooms form's date and time question (kind 1): the chosen time is shown in
 * the question's time view and kept in the question's answer ("HH:mm:ss" sent, "h:mm a" shown), as
 * app.form.question.DateSelectedCallback does for the date.
 */
class SwitchingClickListener(
    private val adapter: QuestionFormAdapter,
    private val picker: MaterialTimePicker,
    private val binding: RecordAudioBinding,
    private val answerRef: Ref.ObjectRef<AnswerUI>,
    private val question: QuestionUI,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val time = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, picker.hour)
            set(Calendar.MINUTE, picker.minute)
            set(Calendar.SECOND, 0)
        }.time
        val uiTime = SimpleDateFormat("h:mm a", Locale.getDefault()).format(time)
        val parsedTime = SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(time)

        (binding.timeView as AppCompatTextView).text = uiTime
        val answer = answerRef.element.copy(
            elementId = question.id,
            attributesUI = answerRef.element.attributesUI.copy(
                answerTimeFormat = parsedTime,
                displayTimeFormat = uiTime
            )
        )
        adapter.viewModel.saveAnswer(answer)
        answerRef.element = answer
    }
}
