/*
 * Handles a picked date given as epoch milliseconds: shows it on the row, stores it on the
 * question's answer and keeps the shared answer reference current.
 */
package app.form.question

import androidx.appcompat.widget.AppCompatTextView
import app.survey.ui2.AnswerUI
import app.survey.ui2.QuestionUI
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateSelectedCallback(
    private val binding: DateQuestionViewHolder,
    private val answerRef: Ref.ObjectRef<AnswerUI>,
    private val question: QuestionUI,
    private val adapter: QuestionFormAdapter,
) : (Long?) -> Unit {

    override fun invoke(t: Long?) {
        val formatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        // Both formats use UTC, so a millisecond value at UTC midnight names the same calendar day
        // whatever the device's time zone is.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val uiDate = formatter.format(t)

        val parseFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        parseFormat.timeZone = TimeZone.getTimeZone("UTC")
        val parsedDate = parseFormat.format(t)

        (binding.binding.dropdownCheck as AppCompatTextView).text = uiDate
        val answer = answerRef.element.copy(
            elementId = question.id,
            attributesUI = answerRef.element.attributesUI.copy(
                answerDateFormat = parsedDate,
                displayDateFormat = uiDate
            )
        )
        adapter.viewModel.saveAnswer(answer)
        // Storing the new answer back lets the next pick copy from it, so other attributes already
        // on the answer are kept.
        answerRef.element = answer
    }

}
