package app.forms.callbacks

import app.forms.Answer
import app.forms.DateTime
import app.forms.ESignatureAnswer
import app.forms.EmailAnswer
import app.forms.FileUploadAnswer
import app.forms.MultipleSelectionAnswer
import app.forms.PhoneNumberAnswer
import app.forms.ScaleAnswer
import app.forms.SelectedAnswers
import app.forms.TextAnswer
import form.ui.ChoiceIdQuestion
import form.ui.DateTimeQuestion
import form.ui.ESignatureQuestion
import form.ui.FileUploadQuestion
import form.ui.MultiSelectQuestion
import form.ui.OtherChoiceQuestion
import form.ui.PlainTextQuestion
import form.ui.QuestionItem
import form.ui.RatingTextQuestion
import form.ui.ScaleQuestion
import form.ui.SingleSelectQuestion
import form.ui.TextQuestionWithFlag

/**
 * The answer a forms (v2) question gives when the form is submitted (the element's id and what was entered or
 * chosen, in the server's form for its kind), or null when it is not answered.
 */
internal fun QuestionItem.toAnswer(): Answer? {
    if (!isAnswered()) return null
    return when (this) {
        is PlainTextQuestion -> TextAnswer(id, answerText)
        is RatingTextQuestion -> EmailAnswer(id, answerText)
        is TextQuestionWithFlag -> PhoneNumberAnswer(id, answerText)
        is ChoiceIdQuestion -> MultipleSelectionAnswer(id, SelectedAnswers(ArrayList(options.filter { it.selected }.map { it.id })))
        is OtherChoiceQuestion -> MultipleSelectionAnswer(id, SelectedAnswers(ArrayList(options.filter { it.selected }.map { it.id })))
        is MultiSelectQuestion -> MultipleSelectionAnswer(id, SelectedAnswers(ArrayList(options.filter { it.selected }.map { it.id })))
        is SingleSelectQuestion -> MultipleSelectionAnswer(id, SelectedAnswers(ArrayList(options.filter { it.selected }.map { it.id })))
        is ScaleQuestion -> ScaleAnswer(id, elementChoices.find { it.title == selectedIndex.toString() }?.id ?: selectedIndex.toString())
        is DateTimeQuestion -> DateTime(
            id,
            when (dateTimeType) {
                "date" -> dateAnswer
                "time" -> "$timeAnswer ${DateTimeQuestion.timeZoneOffset()}"
                else -> "$dateAnswer $timeAnswer ${DateTimeQuestion.timeZoneOffset()}"
            }
        )
        is ESignatureQuestion -> ESignatureAnswer(id, signature, acceptedAt)
        is FileUploadQuestion -> FileUploadAnswer(id, ArrayList(attachments.map { it.id }))
        else -> null
    }
}
