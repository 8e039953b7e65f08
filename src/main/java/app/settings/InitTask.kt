package app.settings

import app.coroutines.Success
import kotlinx.coroutines.CoroutineScope

/** The settings screen's start (MainViewModel's init, in viewModelScope): loads the schools; [MainViewModel.errors] when that fails. */
class InitTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorsFlow.value = viewModel.getSchoolsUseCase() !is Success
    }
}
