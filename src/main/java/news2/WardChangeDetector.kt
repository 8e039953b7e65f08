package news2

import app.locale.GetCurrentLocaleUseCase
import app.localization.DefaultLocaleUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Emits true when the stored locale differs from the default one.
fun execute(
    getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    defaultLocaleUseCase: DefaultLocaleUseCase,
): Flow<Boolean> = flow {
    val previousLocale = getCurrentLocaleUseCase.current().code
    val currentLocale = defaultLocaleUseCase().code
    // One value per collection; collect again to re-check.
    emit(previousLocale != currentLocale)
}
