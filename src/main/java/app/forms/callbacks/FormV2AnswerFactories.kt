package app.forms.callbacks

import app.forms.Answer
import app.forms.FormV2Attachment
import app.forms.SelectedAnswers
import app.forms.SubmitFormV2Body
import app.forms.SubmitFormV2BodyData
import app.forms.SubmitFormV2BodyDataAttributes

// The forms v2 answers and submission body as the submission (SubmitFormCoroutine) makes them, by the names of what
// each holds. A single choice (with or without an "other" option) is sent as the selection of its one option id,
// as FormV2Submission sends it.

fun OtherChoiceAnswer(id: Int, answer: Int): Answer = app.forms.MultipleSelectionAnswer(id, SelectedAnswers(arrayListOf(answer)))

fun ChoiceIdAnswer(id: Int, answer: Int): Answer = app.forms.MultipleSelectionAnswer(id, SelectedAnswers(arrayListOf(answer)))

fun MultipleSelectionAnswer(id: Int, selectedChoice: SelectedAnswers): Answer = app.forms.MultipleSelectionAnswer(id, selectedChoice)

fun PhoneNumberAnswer(id: Int, phoneNumber: String): Answer = app.forms.PhoneNumberAnswer(id, phoneNumber)

fun EmailAnswer(id: Int, address: String): Answer = app.forms.EmailAnswer(id, address)

fun ESignatureAnswer(id: Int, signature: String, acceptedAt: String): Answer = app.forms.ESignatureAnswer(id, signature, acceptedAt)

fun FileUploadAnswer(id: Int, attachments: List<FormV2Attachment>): Answer = app.forms.FileUploadAnswer(id, ArrayList(attachments))

/** The answers of the questions answered (a question the submission has no answer for gives none). */
fun SubmitFormV2BodyDataAttributes(answers: List<Answer?>): SubmitFormV2BodyDataAttributes =
    SubmitFormV2BodyDataAttributes(formV2Answers = ArrayList(answers.filterNotNull()))

fun SubmitFormV2BodyData(attributes: SubmitFormV2BodyDataAttributes): SubmitFormV2BodyData =
    SubmitFormV2BodyData(submitFormV2BodyDataAttributes = attributes)

fun SubmitFormV2Body(data: SubmitFormV2BodyData, submittedAt: String): SubmitFormV2Body =
    SubmitFormV2Body(submitFormV2BodyData = data, viewedAt = submittedAt)
