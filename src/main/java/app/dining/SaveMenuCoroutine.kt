/*
 * Coroutine body that publishes the given menu to the view model's selectedMenu flow.
 */
package app.dining

import app.dining.model.DiningMenuUI
import kotlinx.coroutines.CoroutineScope

class SaveMenuCoroutine(
    val viewModel: DiningViewModel,
    val menu: DiningMenuUI,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.selectedMenu.emit(menu)
    }
}
