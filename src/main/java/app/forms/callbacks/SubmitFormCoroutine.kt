/*
 * Builds and sends a form submission from the current question list in brandingState. Answered
 * questions are turned into answer models by type and wrapped in a SubmitFormV2Body stamped with
 * currentDate. The body is saved through submitFormUseCase, the outcome is published to
 * mutableDescription, and onFormSubmitted runs only on success.
 */
package app.forms.callbacks

import app.coroutines.Success
import app.extensions.orZero
import app.forms.*
import app.forms.mappers.toSelectedAnswers
import form.ui.*

internal suspend fun FormV2DetailsViewModel.submitFormCoroutine(timestamp: String) {
    // Keeps questions that are required or answered. The next filter then drops every unanswered
    // one, so a required question left unanswered sends no answer.
    val validated = brandingState.value.filterNot { !it.isRequired && !it.isAnswered() }

    // Falls back to an empty string when there is no form or the form has no uniqueId.
    val index = form?.uniqueId ?: ""
    val now = currentDate
    // Question types not listed below produce a null entry in answers instead of being skipped.
    val answers = validated.filter { it.isAnswered() }.map { item ->
        when (item) {
            is TextQuestion -> {
                TextAnswer(id = item.id, answer = item.answerText)
            }

            is SectionInfo -> {
                SectionAnswer(id = item.id)
            }

            is ChoiceWithOtherQuestion -> {
                // Sends the id of the first selected option. When none is selected, the resulting
                // null is passed through orZero.
                OtherChoiceAnswer(
                    id = item.id,
                    answer = item.options.filter { option -> option.selected }
                        .map { selected -> selected.id }.firstOrNull().orZero()
                )
            }

            is MultiSelectQuestion -> {
                MultipleSelectionAnswer(
                    id = item.id,
                    selectedChoice = item.selectedAnswers().selected.toSelectedAnswers()
                )
            }

            is ChoiceIdQuestion -> {
                ChoiceIdAnswer(
                    id = item.id,
                    answer = item.firstSelectedId().orZero()
                )
            }

            is SingleSelectQuestion -> {
                // Single-select questions also send a MultipleSelectionAnswer, built from every
                // option marked selected.
                MultipleSelectionAnswer(
                    id = item.id,
                    selectedChoice = item.options.filter { it.selected }.toSelectedAnswers()
                )
            }

            is ScaleQuestion -> {
                // Matches the selected index as text against the choice titles; for example, index
                // 3 picks the choice titled 3. When nothing matches, an empty id is sent.
                ScaleAnswer(
                    id = item.id,
                    answer = item.elementChoices.find { choice -> choice.title == item.selectedIndex.toString() }?.id.orEmpty()
                )
            }

            is PhoneNumberQuestion -> {
                PhoneNumberAnswer(id = item.id, phoneNumber = item.answerText)
            }

            is EmailQuestion -> {
                EmailAnswer(id = item.id, address = item.answerText)
            }

            is DateTimeQuestion -> {
                // A date type sends only the date, and a time type sends the time and offset. Any
                // other type sends the date, time and offset separated by spaces.
                DateTime(
                    id = item.id,
                    answer = when (item.dateTimeType) {
                        "date" -> item.dateAnswer
                        "time" -> "${item.timeAnswer} ${DateTimeQuestion.timeZoneOffset()}"
                        else -> "${item.dateAnswer} ${item.timeAnswer} ${DateTimeQuestion.timeZoneOffset()}"
                    }
                )
            }

            is ESignatureQuestion -> {
                ESignatureAnswer(
                    id = item.id,
                    signature = item.answer,
                    acceptedAt = item.acceptedAt
                )
            }
            is FileUploadQuestion -> {
                FileUploadAnswer(
                    id = item.id,
                    attachments = item.answerAttachments.map { att ->
                        app.forms.FormV2Attachment(
                            id = att.id,
                            fileName = att.fileName,
                            url = att.url,
                            mimeType = att.mimeType,
                            fileSize = att.fileSize,
                            createdAt = att.createdAt,
                            flagged = att.isFlagged
                        )
                    }
                )
            }
            else -> null
        }
    }
    val body = SubmitFormV2Body(
        data = SubmitFormV2BodyData(
            attributes = SubmitFormV2BodyDataAttributes(answers = answers)
        ),
        submittedAt = now
    )
    when (submitFormUseCase.saveForm(index, timestamp, body)) {
        is Success -> {
            mutableDescription.value = ClassesUiState(
                isLoading = false,
                hasError = false,
            )
            // Called only after the success state is set. On failure, hasError is set and this
            // callback is skipped.
            onFormSubmitted()
        }

        else -> {
            mutableDescription.value = ClassesUiState(
                isLoading = false,
                hasError = true,
            )
        }
    }
}
