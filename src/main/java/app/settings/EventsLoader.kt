package app.settings

import app.coroutines.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings screen's single-school check (a suspend block for app.schoolprefs.LambdaFlow): emits whether the
 * district has exactly one school (once the schools are loaded).
 */
class EventsLoader(private val viewModel: MainViewModel) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        val data = viewModel.getSchoolsUseCase()
        if (data is Success) {
            collector.emit((data.result as List<*>).size == 1)
        }
    }
}
