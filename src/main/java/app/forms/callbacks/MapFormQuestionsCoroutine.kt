/*
 * Fetches a form's elements by id and turns each one into the matching question model, replacing
 * the list in mutableBrandingState. Each element type maps to one question class. Every class
 * copies the id, title, description, required flag, element number and section id, plus fields for
 * its type such as options, character limits, scale labels or date-time type. Loading is switched
 * off whether the fetch succeeds or fails. A failed or empty result leaves the current list
 * unchanged.
 */
package app.forms.callbacks

import app.forms.mappers.toAnswerOption
import com.branelor.media.sytalix.details.models.FormV2UI

/**
 * Unlike loadBrandCoroutine, which updates mutableBrandingState inside viewModelScope.launch, this
 * assigns the value directly. The new question list therefore replaces whatever branding list was
 * stored there before.
 */
internal suspend fun FormV2DetailsViewModel.mapFormQuestionsCoroutine(formUi: FormV2UI) {
    // Only Success is inspected, and every other result counts as a failure. The result is cast
    // unchecked to List<Element2>, and takeIf skips an empty list so the previous questions stay
    // in place.
    when (val answer = getFormElementsUseCase.getForm(formUi.id)) {
        is app.coroutines.Success -> {
            (answer.result as List<app.forms.Element2>)
                .takeIf { it.isNotEmpty() }?.let { elements ->
                    mutableBrandingState.value =
                        elements.map { element ->
                            when (element) {
                                is app.forms.FormV2MultipleOptionElement -> {
                                    // This when is the map's result and has no else branch, so it
                                    // compiles only if these cases cover every Element2 subtype;
                                    // adding a subtype means adding a branch here.
                                    // FormV2MultipleOptionElement becomes a MultiSelectQuestion,
                                    // with each option converted by toAnswerOption.
                                    MultiSelectQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        options = element.options.map { option -> option.toAnswerOption() },
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2MultipleSelection -> {
                                    // FormV2MultipleSelection maps to SingleSelectQuestion. On
                                    // submit, submitFormCoroutine turns that class into a
                                    // MultipleSelectionAnswer built from its selected options.
                                    SingleSelectQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        options = element.options.map { option -> option.toAnswerOption() },
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2SingleOption -> {
                                    // FormV2SingleOption maps to ChoiceWithOtherQuestion, whose
                                    // answer on submit is the id of its first selected option.
                                    ChoiceWithOtherQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        options = element.options.map { option -> option.toAnswerOption() },
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2SingleSelection -> {
                                    // FormV2SingleSelection maps to ChoiceIdQuestion, which is
                                    // answered on submit through firstSelectedId.
                                    ChoiceIdQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        options = element.options.map { option -> option.toAnswerOption() },
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2TextElement -> {
                                    // The element's characterLimit becomes maxCharacters, and the
                                    // phone and email branches below copy it the same way.
                                    TextQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        maxCharacters = element.characterLimit,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2SectionElement -> {
                                    // Section elements carry no options or character limit and are
                                    // always marked full width. On submit, an answered SectionInfo
                                    // sends only its id.
                                    SectionInfo(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        isFullWidth = true,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2Phone -> {
                                    // Phone questions take the same fields as text questions. Only
                                    // the question class differs, and that class decides which
                                    // answer type is built on submit.
                                    PhoneNumberQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        maxCharacters = element.characterLimit,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2Email -> {
                                    // On submit, email questions send their answerText as the
                                    // address.
                                    EmailQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        maxCharacters = element.characterLimit,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2DateTime -> {
                                    // dateTimeType is kept as given. submitFormCoroutine compares
                                    // it with the strings date and time to choose which parts of
                                    // the answer to send.
                                    DateTimeQuestion(
                                        id = element.id.toInt(),
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId,
                                        title = element.title,
                                        description = element.description,
                                        dateTimeType = element.dateTimeType,
                                        isRequired = element.isRequired,
                                    )
                                }

                                is app.forms.FormV2Scale -> {
                                    // leftLabel, rightLabel, upperBound and elementChoices pass
                                    // through unchanged. On submit, the selected index is turned
                                    // into text and matched against each choice title; for
                                    // example, selectedIndex 4 matches a choice titled 4, and that
                                    // choice's id is sent.
                                    ScaleQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        leftLabel = element.leftLabel,
                                        rightLabel = element.rightLabel,
                                        upperBound = element.upperBound,
                                        elementChoices = element.elementChoices,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    )
                                }

                                is app.forms.FormV2ESignature -> {
                                    // Right after construction, the signature text and acceptance
                                    // time are set to empty strings. submitFormCoroutine sends
                                    // them as signature and acceptedAt.
                                    ESignatureQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    ).apply {
                                        // The this qualifier is required. Without it, answer would
                                        // resolve to the local val from the enclosing when, which
                                        // cannot be reassigned.
                                        this.answer = ""
                                        acceptedAt = ""
                                    }
                                }

                                is app.forms.FormV2FileUpload -> {
                                    FileUploadQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    ).apply {
                                        // File upload questions start with an empty mutable
                                        // attachment list. On submit, each attachment in it is
                                        // mapped to a FormV2Attachment.
                                        answerAttachments = ArrayList()
                                    }
                                }
                            }
                        }
                }
            // Loading is cleared after the list is assigned, and also when an empty list leaves
            // the state unchanged.
            setLoading(false)
        }

        else -> {
            // Any non-Success result only clears loading. No error state is set here, and the
            // question list stays as it was.
            setLoading(false)
        }
    }
}
