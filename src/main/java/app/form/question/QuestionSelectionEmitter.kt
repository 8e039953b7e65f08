/*
 * Publishes a question's id and position as a QuestionRef on eventsState.
 */
package app.form.question

class QuestionSelectionEmitter(
    private val viewModel: FormViewModel,
    private val questionId: String,
    private val position: Int,
) {
    suspend fun emit() {
        viewModel.eventsState.emit(QuestionRef(questionId, position))
    }
}
