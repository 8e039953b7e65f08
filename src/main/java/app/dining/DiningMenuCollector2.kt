/*
 * Flow body that fetches the menu disclaimer once and emits its FDA statement and mobile link text
 * as a single MenuItemSnapshot.
 */
package app.dining

import app.dining.model.MenuItemSnapshot
import app.serialization.isSuccess
import kotlinx.coroutines.flow.FlowCollector

class DiningMenuCollector2(val viewModel: DiningViewModel) :
    suspend (FlowCollector<MenuItemSnapshot>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<MenuItemSnapshot>) {
        val result = viewModel.menuRepository.fetchDisclaimer()
        // A failed fetch emits nothing, so the flow completes empty.
        if (!result.isSuccess()) {
            return
        }
        val disclaimer = result.value.value
        collector.emit(
            MenuItemSnapshot(
                fdaStatement = disclaimer.fdaStatement,
                text = disclaimer.mobileLinkText,
            ),
        )
    }

}
