/*
 * Emits one Boolean that is true when the current locale's code differs from the default locale's
 * code, with both read at emit time.
 */
package app.valsalin.ui

import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

class LocaleFlowCollector(
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val getDefaultLocaleUseCase: DefaultLocaleUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(
            getCurrentLocale().code != getDefaultLocaleUseCase().code
        )
    }
}
