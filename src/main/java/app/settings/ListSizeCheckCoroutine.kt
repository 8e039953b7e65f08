/*
 * Emits true when the schools use case returns exactly one entry and false otherwise, and emits
 * nothing on failure.
 */
package app.settings

import app.coroutines.Success
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.listSizeCheckCoroutine(viewModel: MainViewModel) {
    val data = viewModel.schoolsUseCase.execute()
    if (data is Success) {
        emit((data.result as List<*>).size == 1)
    }
}
