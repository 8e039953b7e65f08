package app.elements

data class Answers(
    val elementId: String,
    val answerText: String = "",
    val elementChoiceId: String = "",
    val ranking: String = "",
    val acceptedAt: String = "",
    val questionType: String,
    val multipleChoices: List<ChoiceAnswer> = emptyList()
)
