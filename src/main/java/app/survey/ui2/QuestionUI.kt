/*
 * Holds what is needed to render one question: config, options, nullable single and list answers,
 * and error state.
 */
package app.survey.ui2

data class QuestionUI(
    val id: String,
    val questionType: QuestionType,
    val questionNumber: String,
    val totalQuestions: String,
    val question: String,
    val config: QuestionConfigUI,
    val options: List<OptionUI>,
    val answer: AnswerUI?,
    val answers: List<AnswerUI>?,
    val showError: Boolean,
    val errorMessage: Int
)
