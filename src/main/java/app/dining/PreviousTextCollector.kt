/*
 * Flow body that emits a single Boolean, true when the current locale's code differs from the
 * default locale's code.
 */
package app.dining

import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

class PreviousTextCollector(
    val getCurrentLocale: GetCurrentLocaleUseCase,
    val defaultLocale: DefaultLocaleUseCase,
) : suspend (FlowCollector<Boolean>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(getCurrentLocale().code != defaultLocale().code)
    }
}
