package app.athletics2

import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

/**
 * The athletics screen's locale state (AthleticsViewModel.localeState): emits whether the app's locale differs from
 * the default one (the list is then translated, and the screen credits Google).
 */
class SliderChangeListener(
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val getDefaultLocaleUseCase: DefaultLocaleUseCase,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(getCurrentLocale().code != getDefaultLocaleUseCase().code)
    }
}
