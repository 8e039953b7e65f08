package app.remote.mapper

import app.coroutines.Success
import app.forms.ElementChoice
import com.branelor.media.sytalix.provider.repository.remote.api.models.FormElementDTO
import form.ui.AnswerOption
import form.ui.ChoiceIdQuestion
import form.ui.DateTimeQuestion
import form.ui.ESignatureQuestion
import form.ui.FileUploadQuestion
import app.forms.models.QuestionUI
import form.ui.NonCountedItem
import form.ui.OtherChoiceQuestion
import form.ui.QuestionItem
import form.ui.ScaleQuestion

/**
 * The forms (v2) question mapper FormV2DetailsViewModel holds (the release build left it under this name): maps a
 * form's elements, as the server sends them, to the question items the form screen shows, by section.
 */
class AthleticsMapper() {
    constructor(variant: Int) : this() // the release build's variant int (ProviderFactory: FormsMapper(3))

    /**
     * The questions of the elements [elements] (a [Success] of the element list, or the list itself), by section id,
     * in the elements' order and numbered from 1. Elements of a kind the screen has no question for are left out.
     */
    fun mapFormQuestions(elements: Any?): Map<String, List<QuestionItem>> {
        val list = ((elements as? Success)?.result ?: elements) as? List<*> ?: return emptyMap()
        val dtos = list.filterIsInstance<FormElementDTO>().sortedBy { it.position ?: 0 }
        var number = 0
        val questions = dtos.mapNotNull { dto -> toQuestion(dto, number + 1)?.also { if (it !is NonCountedItem) number++ } }
        val sections = questions.groupBy { it.sectionIndex.toString() }
        sections.values.forEach { section -> section.firstOrNull()?.isSectionStart = true }
        return sections
    }

    /**
     * The questions as they are shown when the form opens: skip rules hide questions only once an answer
     * leads past them, and nothing is answered yet, so every question is shown.
     */
    fun handleSkipRulesOnInit(questions: MutableMap<String, List<QuestionItem>>, skipRules: Any?): Map<String, List<QuestionItem>> {
        questions.values.forEach { section -> section.forEach { it.hidden = false } }
        return questions
    }

    private fun toQuestion(dto: FormElementDTO, number: Int): QuestionItem? {
        val id = dto.id?.toIntOrNull() ?: return null
        val title = dto.title.orEmpty()
        val description = dto.config?.description.orEmpty()
        val required = dto.config?.requiredAnswer == true
        val section = dto.sectionId ?: -1
        val limit = dto.config?.charactersLimit ?: 0
        val options = ArrayList(dto.elementChoices.orEmpty().mapNotNull { c ->
            c.id?.toIntOrNull()?.let { AnswerOption(c.title.orEmpty(), id, it) }
        })
        return when (dto.elementType) {
            "section" -> QuestionUI.SectionElement(id, title, description, section, number)
            "text", "short_answer", "long_answer" -> QuestionUI.TextQuestion(id, title, description, required, limit, section, number)
            "email" -> QuestionUI.EmailQuestion(id, title, description, required, limit, section, number)
            "phone_number", "phone" -> QuestionUI.PhoneNumberQuestion(id, title, description, required, limit, section, number)
            "single_choice", "single_selection" ->
                if (dto.config?.isDropdown == true) OtherChoiceQuestion(id, title, description, options, required, section, number)
                else ChoiceIdQuestion(id, title, description, options, required, section, number)
            "single_option" -> OtherChoiceQuestion(id, title, description, options, required, section, number)
            "multiple_choice", "multiple_option" -> QuestionUI.MultipleOptionQuestion(id, title, description, options, required, section, number)
            "multiple_selection" -> QuestionUI.MultipleSelectionQuestion(id, title, description, options, required, section, number)
            "rating", "scale" -> ScaleQuestion(
                id, title, description, required, dto.config?.leftLabel.orEmpty(), dto.config?.rightLabel.orEmpty(),
                dto.config?.upperBound ?: 5, // a rating's choices are its scale's values when the server lists none
                dto.elementChoices.orEmpty().map { ElementChoice(id, it.id.orEmpty(), it.title.orEmpty()) }
                    .ifEmpty { (1..(dto.config?.upperBound ?: 5)).map { ElementChoice(id, "$it", "$it") } },
                section, number
            )
            "date_time", "date", "time" -> DateTimeQuestion(id, section, number, title, description, dto.config?.dateTimeType ?: dto.elementType.orEmpty(), required)
            "signature", "e_signature" -> ESignatureQuestion(id, title, description, required, section, number)
            "file_upload" -> FileUploadQuestion(id, title, description, required, section, number)
            else -> null
        }
    }
}
