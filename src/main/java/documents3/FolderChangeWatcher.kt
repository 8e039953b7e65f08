/*
 * Emits a single Boolean to the given collector: false when the saved preference says the default
 * language is in use, otherwise whether the current locale code differs from the default one, so
 * "fr" against "en" gives true.
 */
package documents3

import kotlinx.coroutines.flow.FlowCollector
import app.localization.DefaultLocaleUseCase
import app.locale.GetCurrentLocaleUseCase

class FolderChangeWatcher(
    private val viewModel: DocumentsListViewModel,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val defaultLocaleUseCase: DefaultLocaleUseCase
){

    suspend fun emitChange(collector: FlowCollector<Boolean>) {
        if (viewModel.sharedPreferencesManager.isDefaultLanguage()) {
            collector.emit(false)
            return
        }

        val currentLocale = getCurrentLocaleUseCase.execute().code
        val defaultLocale = defaultLocaleUseCase.getDefaultLocale()

        collector.emit(currentLocale != defaultLocale.code)
    }

}
