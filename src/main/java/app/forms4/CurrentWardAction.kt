package app.forms4

import app.coroutines.Success
import app.model3.Ward
import kotlin.coroutines.Continuation

/**
 * What FormsViewModel does with each value of the current ward (WardSelectionUseCase.execute): the forms are
 * listed for that ward, kept as the view model's [FormsViewModel.wardFilter] (none while it can't be read).
 * [completion] is the continuation the release build's suspend lambda took; nothing reads it.
 */
class CurrentWardAction(
    private val viewModel: FormsViewModel,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(result: Any?) {
        viewModel.wardFilter = (result as? Success)?.result as? Ward
    }
}
