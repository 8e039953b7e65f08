package app.forms.callbacks

// The forms v2 questions made from an element's fields (id, element number, section id), as the question mapping
// (MapFormQuestionsCoroutine) calls them: the element number is the question's order and the section id its page.

fun MultiSelectQuestion(
    id: Int, title: String, description: String, options: List<form.ui.AnswerOption>, isRequired: Boolean, elementNumber: Int, sectionId: Int,
): form.ui.MultiSelectQuestion = app.forms.models.QuestionUI.MultipleOptionQuestion(id, title, description, ArrayList(options), isRequired, sectionId, elementNumber)

fun SingleSelectQuestion(
    id: Int, title: String, description: String, options: List<form.ui.AnswerOption>, isRequired: Boolean, elementNumber: Int, sectionId: Int,
): form.ui.SingleSelectQuestion = app.forms.models.QuestionUI.MultipleSelectionQuestion(id, title, description, ArrayList(options), isRequired, sectionId, elementNumber)

fun ChoiceWithOtherQuestion(
    id: Int, title: String, description: String, options: List<form.ui.AnswerOption>, isRequired: Boolean, elementNumber: Int, sectionId: Int,
): form.ui.OtherChoiceQuestion = form.ui.OtherChoiceQuestion(questionId = id, title = title, description = description, options = ArrayList(options),
    required = isRequired, pageId = sectionId, order = elementNumber)

fun ChoiceIdQuestion(
    id: Int, title: String, description: String, options: List<form.ui.AnswerOption>, isRequired: Boolean, elementNumber: Int, sectionId: Int,
): form.ui.ChoiceIdQuestion = form.ui.ChoiceIdQuestion(questionId = id, title = title, description = description, options = ArrayList(options),
    required = isRequired, pageId = sectionId, order = elementNumber)

fun TextQuestion(
    id: Int, title: String, description: String, isRequired: Boolean, maxCharacters: Int, elementNumber: Int, sectionId: Int,
): form.ui.TextQuestion = app.forms.models.QuestionUI.TextQuestion(id, title, description, isRequired, maxCharacters, sectionId, elementNumber)

@Suppress("UNUSED_PARAMETER")
fun SectionInfo(
    id: Int, title: String, description: String, isRequired: Boolean, elementNumber: Int, isFullWidth: Boolean, sectionId: Int,
): form.ui.SectionInfo = app.forms.models.QuestionUI.SectionElement(id, title, description, sectionId, elementNumber)

fun PhoneNumberQuestion(
    id: Int, title: String, description: String, isRequired: Boolean, maxCharacters: Int, elementNumber: Int, sectionId: Int,
): form.ui.PhoneNumberQuestion = app.forms.models.QuestionUI.PhoneNumberQuestion(id, title, description, isRequired, maxCharacters, sectionId, elementNumber)

fun EmailQuestion(
    id: Int, title: String, description: String, isRequired: Boolean, maxCharacters: Int, elementNumber: Int, sectionId: Int,
): form.ui.EmailQuestion = app.forms.models.QuestionUI.EmailQuestion(id, title, description, isRequired, maxCharacters, sectionId, elementNumber)

fun DateTimeQuestion(
    id: Int, elementNumber: Int, sectionId: Int, title: String, description: String, dateTimeType: String, isRequired: Boolean,
): form.ui.DateTimeQuestion = form.ui.DateTimeQuestion(questionId = id, pageId = sectionId, order = elementNumber, title = title,
    description = description, dateTimeType = dateTimeType, required = isRequired)

/** A scale's choices may come as plain numbers: each is then a choice titled by its number. */
fun ScaleQuestion(
    id: Int, title: String, description: String, isRequired: Boolean, leftLabel: String, rightLabel: String, upperBound: Int,
    elementChoices: List<*>, elementNumber: Int, sectionId: Int,
): form.ui.ScaleQuestion = form.ui.ScaleQuestion(
    questionId = id, title = title, description = description, required = isRequired, leftLabel = leftLabel,
    rightLabel = rightLabel, position = upperBound,
    elementChoices = elementChoices.map { it as? app.forms.ElementChoice ?: app.forms.ElementChoice(id, it.toString(), it.toString()) },
    pageId = sectionId, order = elementNumber,
)

fun ESignatureQuestion(
    id: Int, title: String, description: String, isRequired: Boolean, elementNumber: Int, sectionId: Int,
): form.ui.ESignatureQuestion = form.ui.ESignatureQuestion(questionId = id, title = title, description = description, required = isRequired,
    pageId = sectionId, order = elementNumber)

fun FileUploadQuestion(
    id: Int, title: String, description: String, isRequired: Boolean, elementNumber: Int, sectionId: Int,
): form.ui.FileUploadQuestion = form.ui.FileUploadQuestion(questionId = id, title = title, description = description, required = isRequired,
    pageId = sectionId, order = elementNumber)
