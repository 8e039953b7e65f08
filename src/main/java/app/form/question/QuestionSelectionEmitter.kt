package app.form.question

class QuestionSelectionEmitter(
    private val viewModel: FormsViewModel,
    private val questionId: String,
    private val position: Int,
) {
    suspend fun emit() {
        viewModel.eventsState.emit(QuestionRef(questionId, position))
    }
}
