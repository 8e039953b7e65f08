package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's language sync (MainViewModel.loadPages, on the io dispatcher): sends the app's current
 * language to the signed-in user's account as the preferred language.
 */
class LocaleSyncTask(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPreferredLanguageUseCase.setLocale(java.util.Locale.forLanguageTag(viewModel.getCurrentLocale().code))
    }
}
