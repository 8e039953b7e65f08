/*
 * Coroutine block that emits an IndexRange built from questionCount and then questionIndex to the
 * view model's mutableElements; the scope argument is unused.
 */
package app.forms.callbacks

import kotlinx.coroutines.CoroutineScope

class ObserveQuestionIndexCoroutine(
    private val viewModel: FormV2ViewModel,
    private val questionCount: Int,
    private val questionIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableElements.emit(IndexRange(questionCount, questionIndex))
    }
}
