/*
 * Loads one form's elements, turns them into question UI models for the view model, and logs a
 * "forms_viewed" analytics event. The work runs as a suspend function on a coroutine scope and
 * follows a fixed order: fetch the form, mark it seen if needed, build and emit the questions,
 * then track the event. The submitting flag on the view model is cleared on both the failure exit
 * and the normal end.
 */
package app.form.question

import analytics2.AnalyticsNoProps
import android.support.v4.media.session.c_2
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.models.FormItemUI
import app.elements.FormElement
import app.analytics2.FormsViewedParams
import kotlinx.coroutines.CoroutineScope
import app.serialization.ResultUtils
import app.survey.ui2.AnswerUI
import app.survey.ui2.DateTimeType
import app.survey.ui2.OptionUI
import app.survey.ui2.QuestionConfigUI
import app.survey.ui2.QuestionType
import app.survey.ui2.QuestionUI
import app.utils.StringUtils

class FormViewedLambda(
    val viewModel: FormViewModel,
    val item: FormItemUI,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val rs = viewModel.formElementUseCase(item.id)
        // A failed fetch only clears the submitting flag and returns, so no questions are emitted,
        // seen is not marked and no analytics event is tracked.
        if (!ResultUtils.isSuccess(rs)) {
            viewModel.setSubmitting(false)
            return
        }
        // Marking the form seen happens only after a successful load, and only when seenAt is
        // still empty.
        if (item.seenAt.isEmpty()) {
            viewModel.seenAtUseCase(item.id)
        }
        // The cast relies on a successful result carrying a FormElement.
        val formElement = rs.lazyValue.value as FormElement
        val questions = formElement.data.map { formData ->
            val id = formData.id
            val elementAttr = formData.elementAttr
            val questionType = c_2.n0(QuestionType::class, elementAttr.elementType, QuestionType.UNKNOWN)
            // Position is zero-based, so position 2 shows as "3". With five data entries, text2 is
            // "5", which gives "3" of "5".
            val text = (elementAttr.position + 1).toString()
            val text2 = formElement.data.size.toString()
            val config = elementAttr.config
            val dateTimeType = c_2.n0(DateTimeType::class, config.dateTimeType.uppercase(), DateTimeType.UNKNOWN)
            val questionConfigUI = QuestionConfigUI(
                config.description,
                config.requiredAnswer,
                config.characterNoLimit,
                dateTimeType,
                config.dropdown,
                config.leftLabel,
                config.rightLabel,
                config.questionQuantity,
                config.upperBound,
            )
            // options are the included elements referenced by this question
            val list2 = formData.relationships.elementsChoices.data.keys.map { key ->
                val element = formElement.included[key]
                // When a key has no included element, the option gets empty id and title strings
                // and a position parsed from null.
                val idx = element?.id ?: ""
                val parsePosition = StringUtils.parsePosition(element?.attributes?.position)
                val title1 = element?.attributes?.title ?: ""
                OptionUI(idx, parsePosition, title1, false)
            }
            // Every question starts with a fresh empty AnswerUI and the required-question error
            // string resource.
            QuestionUI(
                id,
                questionType,
                text, text2,
                elementAttr.title,
                questionConfigUI,
                list2,
                AnswerUI(),
                null,
                false,
                R.string.error_question_required,
            )
        }
        viewModel.questionsState.emit(questions)
        val closeDate = item.attributes.closeDate
        val id2 = item.id
        val lowerCase = item.attributes.status.removePrefix("SURVEY_STATUS_").lowercase()
        // The question count is read from viewModel.questions after the emit, not from the local
        // list.
        val size = viewModel.questions.value.size
        val publishDate = item.attributes.publishDate
        val formsViewedParams = FormsViewedParams(size, closeDate, id2, lowerCase, publishDate)
        // The map is a linkedMapOf, so the properties keep this insertion order. For example,
        // ":123" becomes form_id "123", because removePrefix strips at most one leading colon.
        val props = linkedMapOf(
            "content_source" to "rooms",
            "closed_at" to closeDate,
            "content_destination" to "my_forms",
            "form_id" to id2.removePrefix(":"),
            "form_status" to lowerCase,
            "number_of_questions" to size,
            "scheduled_at" to publishDate,
        )
        viewModel.analytics.tracker.track("forms_viewed", props, AnalyticsNoProps)
        viewModel.setSubmitting(false)
    }
}
