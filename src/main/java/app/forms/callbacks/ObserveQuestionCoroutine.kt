/*
 * Coroutine block that wraps questionIndex in a PhoneQuestionIndex and emits it to the view
 * model's mutableMessage; the scope argument is unused.
 */
package app.forms.callbacks

import kotlinx.coroutines.CoroutineScope

class ObserveQuestionCoroutine(
    private val viewModel: FormV2ViewModel,
    private val questionIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableMessage.emit(PhoneQuestionIndex(questionIndex))
    }
}
