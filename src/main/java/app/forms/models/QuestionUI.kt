package app.forms.models

import form.ui.AnswerOption
import form.ui.MultiSelectQuestion
import form.ui.NonCountedItem
import form.ui.PlainTextQuestion
import form.ui.QuestionItem
import form.ui.RatingTextQuestion
import form.ui.SingleSelectQuestion
import form.ui.TextQuestionWithFlag

/**
 * The forms (v2) question kinds QuestionsAdapter shows under these names (the mapper makes them): the text, phone
 * and e-mail questions with their character limit ([TextQuestion.maxLength]...) and typed answer, the multiple
 * selection (checkbox list) and multiple option questions, and the section elements (a title and description that
 * are not counted as questions).
 */
object QuestionUI {

    class TextQuestion(
        questionId: Int, title: String, description: String, required: Boolean, maxLength: Int, pageId: Int, order: Int,
    ) : PlainTextQuestion(questionId, title, description, required, maxLength, pageId, order) {
        val maxLength: Int get() = rating
        var answer: String
            get() = answerText
            set(value) { answerText = value }
    }

    class PhoneNumberQuestion(
        questionId: Int, title: String, description: String, required: Boolean, maxLength: Int, pageId: Int, order: Int,
    ) : TextQuestionWithFlag(questionId, title, description, required, maxLength, pageId, order) {
        val maxLength: Int get() = ratingMax
        var answer: String
            get() = answerText
            set(value) { answerText = value }
        /** The answer is not a phone number (set when the form is checked before it is sent). */
        val isInvalid: Boolean get() = hasError
    }

    class EmailQuestion(
        questionId: Int, title: String, description: String, required: Boolean, maxLength: Int, pageId: Int, order: Int,
    ) : RatingTextQuestion(questionId, title, description, required, maxLength, pageId, order) {
        val maxLength: Int get() = ratingMax
        var answer: String
            get() = answerText
            set(value) { answerText = value }
        /** The answer is not an e-mail address (set when the form is checked before it is sent). */
        val isInvalid: Boolean get() = hasError
    }

    class MultipleSelectionQuestion(
        questionId: Int, title: String, description: String, options: ArrayList<AnswerOption>, required: Boolean, pageId: Int, order: Int,
    ) : SingleSelectQuestion(questionId, title, description, options, required, pageId, order)

    class MultipleOptionQuestion(
        questionId: Int, title: String, description: String, options: ArrayList<AnswerOption>, required: Boolean, pageId: Int, order: Int,
    ) : MultiSelectQuestion(questionId, title, description, options, required, pageId, order)

    class SectionElement(
        questionId: Int, title: String, description: String, pageId: Int, order: Int,
    ) : QuestionItem(questionId, title, description, false, pageId, false, order), NonCountedItem {
        override fun isAnswered(): Boolean = false
        override fun isMissingRequired(): Boolean = false
    }
}
