/*
 * Emits one Boolean that is true when the current locale differs from the default locale, then
 * completes.
 */
package app.sytalix.list

import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class FormsV2ListLocaleCollector(
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val getDefaultLocaleUseCase: DefaultLocaleUseCase,
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        // The locales are compared by code only. A current code "fr" with a default code "en"
        // gives true, and two "en" codes give false.
        val isTranslated =
            getCurrentLocale().code != getDefaultLocaleUseCase().code
        collector.emit(isTranslated)
    }
}
