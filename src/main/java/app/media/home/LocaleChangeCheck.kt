package app.media.home

import locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.FlowCollector
import defaultlocale.DefaultLocaleUseCase

suspend fun FlowCollector<Boolean>.checkLocaleChange(getCurrentLocaleUseCase: GetCurrentLocaleUseCase, getDefaultLocaleUseCase: DefaultLocaleUseCase) {
    val currentLocale = getCurrentLocaleUseCase.getCurrentLocale().code
    val localeCode = getDefaultLocaleUseCase().code
    emit(currentLocale != localeCode)
}
