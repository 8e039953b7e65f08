/*
 * Emits one Boolean: true when the current locale's code differs from the default locale's code.
 * Both use cases run on each collection.
 */
package app.athletics2

import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun scoreRefreshCoroutine(
    getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    defaultLocaleUseCase: DefaultLocaleUseCase
): Flow<Boolean> = flow {
    val shouldRefresh =
        getCurrentLocaleUseCase().code != defaultLocaleUseCase.invoke().code
    emit(shouldRefresh)
}
