/*
 * Emits one Boolean into the collecting flow: true when the current locale code differs from the
 * default locale's code, false when they match.
 */
package app.media.home

import app.locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector
import app.localization.DefaultLocaleUseCase

suspend fun FlowCollector<Boolean>.checkLocaleChange(getCurrentLocaleUseCase: GetCurrentLocaleUseCase, getDefaultLocaleUseCase: DefaultLocaleUseCase) {
    val currentLocale = getCurrentLocaleUseCase.getCurrentLocale().code
    val localeCode = getDefaultLocaleUseCase().code
    emit(currentLocale != localeCode)
}
