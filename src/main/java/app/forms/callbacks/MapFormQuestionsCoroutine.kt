package app.forms.callbacks

import app.forms.mappers.toAnswerOption
import com.branelor.media.sytalix.details.models.FormV2UI

internal suspend fun FormV2DetailsViewModel.mapFormQuestionsCoroutine(formUi: FormV2UI) {
    when (val answer = getFormElementsUseCase.getForm(formUi.id)) {
        is app.coroutines.Success -> {
            answer.result
                .takeIf { it.isNotEmpty() }?.let { elements ->
                    mutableBrandingState.value =
                        elements.map { element ->
                            when (element) {
                                is app.forms.FormV2MultipleOptionElement -> {
                                    form.ui.MultiSelectQuestion(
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
                                    form.ui.SingleSelectQuestion(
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
                                    form.ui.ChoiceWithOtherQuestion(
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
                                    form.ui.ChoiceIdQuestion(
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
                                    form.ui.TextQuestion(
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
                                    form.ui.SectionInfo(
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
                                    form.ui.PhoneNumberQuestion(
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
                                    form.ui.EmailQuestion(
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
                                    form.ui.DateTimeQuestion(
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
                                    form.ui.ScaleQuestion(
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
                                    form.ui.ESignatureQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    ).apply {
                                        this.answer = ""
                                        acceptedAt = ""
                                    }
                                }

                                is app.forms.FormV2FileUpload -> {
                                    form.ui.FileUploadQuestion(
                                        id = element.id.toInt(),
                                        title = element.title,
                                        description = element.description,
                                        isRequired = element.isRequired,
                                        elementNumber = element.elementNumber,
                                        sectionId = element.sectionId
                                    ).apply {
                                        answerAttachments = ArrayList()
                                    }
                                }
                            }
                        }
                }
            setLoading(false)
        }

        else -> {
            setLoading(false)
        }
    }
}
