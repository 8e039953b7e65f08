/*
 * Emits true when the current locale's code differs from the default locale's code, otherwise
 * false.
 */
package app.staff

import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector as i_2

suspend fun i_2<Boolean>.valueChangeCollector(
    getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    getDefaultLocaleUseCase: DefaultLocaleUseCase
) {
    val initialLocale = getCurrentLocaleUseCase()
    val defaultLocale = DefaultLocaleUseCase.DEFAULT_LOCALE
    val isLocaleChanged = initialLocale.code != defaultLocale.code

    // Emits exactly one value and returns, so the collector sees no later locale changes.
    this@valueChangeCollector.emit(isLocaleChanged)
}
