/*
 * Checks every question against the stored answers, publishes the result as error flags on the
 * question list, and submits only when no question is flagged. Answers must be stored through
 * saveAnswer or toggleAnswer beforehand, because only answersById and answersByQuestionId are
 * read. On submission, each kept question becomes an Answers entry shaped by its type ordinal. The
 * entries are sent with the form id and currentAcceptedAt, and submitting is set around the
 * request. The outcome goes to eventChannel, with an analytics event on success.
 */
package app.form.question

import androidx.lifecycle.viewModelScope
import com.branelor.chippewahillsmi.R
import app.elements.Answers
import app.elements.ChoiceAnswer
import extensions.isTrue
import app.core.extensions.orFalse
import app.analytics2.FormsResponseSubmittedParams
import app.survey.ui2.QuestionUI
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.serialization.isSuccess
import app.chat.model2.ClassesUiState

// Question types are matched by their enum ordinal.
fun FormViewModel.validateQuestions() {
    viewModelScope.launch {
        _questions.update { questions ->
            questions.map { question ->
                val answer = answersById[question.id]
                val options = answersByQuestionId[question.id]
                // Only required questions can be flagged. Ordinal 4 checks only that the
                // multi-choice map holds the question's key; the rest check answersById, so a
                // required question that was never saved is flagged.
                val isInvalid = when (question.questionType.ordinal) {
                    4 -> question.config.requiredAnswer && !answersByQuestionId.containsKey(question.id)

                    // e-mail question
                    6 -> question.config.requiredAnswer && answer?.answerText?.let {
                        android.support.v4.media.session.c_2.R(it)
                    } ?: true

                    // phone question
                    7 -> question.config.requiredAnswer && answer?.answerText?.let {
                        android.support.v4.media.session.c_2.S(it)
                    } ?: true

                    else -> question.config.requiredAnswer && !answersById.containsKey(question.id)
                }
                // A message is stored even when showError is false. For ordinal 6, a true c_2.R
                // result picks the invalid e-mail text, and anything else picks the required text.
                // For ordinal 7, empty text picks the required text and other text picks the
                // invalid phone text.
                val questionError: Int = when (question.questionType.ordinal) {
                    6 -> if (answer?.answerText?.let { android.support.v4.media.session.c_2.R(it) }.orFalse()) R.string.error_invalid_email_address
                    else R.string.error_question_required

                    7 -> if (answer?.answerText?.let { it.isEmpty() }.isTrue()) R.string.error_question_required
                    else R.string.error_invalid_phone_number

                    else -> R.string.error_invalid_email_address
                }

                // Rebuilding copies the stored answer and selection list onto each question, so
                // the submission below reads answers from the questions rather than from the maps.
                QuestionUI(
                    id = question.id,
                    questionType = question.questionType,
                    questionNumber = question.questionNumber,
                    totalQuestions = question.totalQuestions,
                    question = question.question,
                    config = question.config,
                    options = question.options,
                    answer = answer,
                    answers = options,
                    showError = isInvalid,
                    errorMessage = questionError
                )
            }
        }

        // update has already run at this point, so questions.value holds the rebuilt list.
        val hasErrors = questions.value.any {
            it.showError
        }
        // Returning here leaves submitting untouched, so a flagged form sends nothing.
        if (hasErrors) return@launch

        setSubmitting(true)
        viewModelScope.launch {
            // Keeps required questions and any question with an answer or selections; an
            // unanswered optional question is not sent.
            val resolvedQuestions = questions.value.filter {
                it.config.requiredAnswer || it.answer != null || !it.answers.isNullOrEmpty()
            }.map { question ->
                val answer = question.answer
                when (question.questionType.ordinal) {
                    // Text-like types send answerText; a missing answer becomes empty strings
                    // through orEmpty.
                    1, 2, 6, 7, 9 -> {
                        val elementId = answer?.elementId.orEmpty()
                        val answerText = answer?.answerText.orEmpty()
                        Answers(
                            elementId = elementId,
                            answerText = answerText,
                            questionType = question.questionType.name,
                            answerChoices = null,
                        )
                    }

                    3, 8 -> {
                        val elementId = answer?.elementId.orEmpty()
                        val answerChoiceId = answer?.answerChoiceId.orEmpty()
                        Answers(
                            elementId = elementId,
                            answerChoiceId = answerChoiceId,
                            questionType = question.questionType.name,
                            answerChoices = null,
                        )
                    }

                    4 -> {
                        // Each selected answer of this question becomes one ChoiceAnswer;
                        // elementId comes from the question itself rather than from an answer.
                        val list = question.answers.orEmpty().filter {
                            it.elementId == question.id
                        }.map {
                            ChoiceAnswer(multipleChoicesId = it.answerChoiceId)
                        }
                        Answers(
                            elementId = question.id,
                            questionType = question.questionType.name,
                            answerChoices = list,
                        )
                    }

                    5 -> {
                        val elementId = answer?.elementId.orEmpty()
                        val date = answer?.attributesUI?.answerDateFormat
                        val time = answer?.attributesUI?.answerTimeFormat
                        // answerText joins the stored date and time attributes with one space.
                        Answers(
                            elementId = elementId,
                            answerText = "$date $time",
                            questionType = question.questionType.name,
                            answerChoices = null,
                        )
                    }

                    else -> {
                        val elementId = answer?.elementId.orEmpty()
                        val answerText = answer?.answerText.orEmpty()
                        Answers(
                            elementId = elementId,
                            answerText = answerText,
                            questionType = question.questionType.name,
                            answerChoices = null,
                        )
                    }
                }
            }
            val formId = formItem?.id.orEmpty()
            // Sends currentAcceptedAt as set by updateCurrentAcceptedAt, along with only the kept
            // questions.
            val result = submitFormAnswersUseCase.submitFormAnswers(formId, currentAcceptedAt, resolvedQuestions)
            // Cleared before branching, so both outcomes end with submitting false.
            setSubmitting(false)
            if (result.isSuccess()) {
                // Assigning value directly works because viewModelScope resumes on the main
                // thread.
                eventChannel.value = ClassesUiState(true, false)
                // Analytics runs only on success and only when a form is set; totalQuestions
                // counts all questions, including those left out of the submission.
                formItem?.let { form ->
                    analytics.trackFormsResponseSubmitted(
                        FormsResponseSubmittedParams(
                            closeAt = form.attributes.closeDate,
                            formId = form.id,
                            totalQuestions = questions.value.size,
                            scheduledAt = form.attributes.publishDate,
                        )
                    )
                }
            } else {
                eventChannel.value = ClassesUiState(false, false)
            }
        }
    }
}
