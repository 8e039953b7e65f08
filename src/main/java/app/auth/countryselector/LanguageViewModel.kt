/*
 * Drives the language picker screen. loadPages returns an empty starting state at once, while a
 * background coroutine fills in the supported languages and the current one. onAction then handles
 * user input. Picking a row only changes the in-memory selection. Confirming saves the locale
 * through the session helper and posts a close action or an error-toast action on a separate
 * action flow. The two "handled" events reset their flags to ConsumedEvent.
 */
package app.auth.countryselector

import app.analytics.Analytics
import app.chat.flow.AttachmentsHelper
import app.chat.model.Language
import app.compose.LanguagesList
import app.coroutines.Success
import app.events.ConsumedEvent
import app.helpers.CodecProbeFactory
import app.locale3.LocaleOption
import app.locales.GetSupportedLocalesUseCase
import app.locale.GetCurrentLocaleUseCase
import app.serialization.ResultUtils
import app.serialization.isSuccess
import app.session2.SessionHelper
import app.ui.PagedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.Locale

class LanguageViewModel constructor(
    private val analytics: Analytics,
    private val mapper: CodecProbeFactory,
    private val dispatchers: AttachmentsHelper,
    private val getSupportedLocales: GetSupportedLocalesUseCase,
    private val getCurrentLocale: GetCurrentLocaleUseCase,
    private val setPreferredLanguageUseCase: SessionHelper,
) : PagedViewModel() {

    // The screen's state (the base class's state flow, started from loadPages()) and its one-off actions.
    @Suppress("UNCHECKED_CAST")
    private val screenState: MutableStateFlow<LanguageState> get() = getPagesFlow() as MutableStateFlow<LanguageState>

    /**
     * Actions travel on pagesMutable, apart from the state flow, so a close or toast is sent once
     * rather than kept in state.
     */
    private suspend fun postAction(action: LanguageScreenActions) = pagesMutable.emit(action)

    override fun loadPages(): LanguageState {
        // Runs on the io dispatcher so the locale lookups stay off the main thread. The state
        // returned below is shown until this coroutine emits.
        viewModelScope.launch(dispatchers.io) {
            // A failed lookup, or a null result list, leaves supportedLocales null.
            val supportedLocales = getSupportedLocales()
                .takeIf { it.isSuccess() }
                ?.let { (it as Success).result as List<LocaleOption>? }
                ?.map { Language(it.displayName, it.code) }
            val currentLocale = getCurrentLocale()
            // Matches codes case-insensitively, so "EN" matches "en". If no supported code
            // matches, a Language is built from the current locale itself.
            val currentLanguage = supportedLocales?.firstOrNull {
                it.code.lowercase() == currentLocale.code.lowercase()
            } ?: Language(currentLocale.displayName, currentLocale.code)
            // With no supported list the state is never updated, so the screen keeps the empty
            // list and a null current language.
            supportedLocales?.let {
                screenState.emit(
                    screenState.value.copy(
                        currentLanguage = currentLanguage,
                        languages = LanguagesList(it)
                    )
                )
            }
        }
        return LanguageState(
            currentLanguage = null,
            languages = LanguagesList(emptyList()),
            closeScreenEvent = ConsumedEvent,
            showErrorEvent = ConsumedEvent
        )
    }

    /**
     * The first two branches suspend inside viewModelScope. The last two update the state
     * synchronously.
     */
    fun onAction(action: LoginEvent) {
        when (action) {
            is UpdateLanguage -> viewModelScope.launch {
                // Records the lowercased code, then replaces only the selection. Nothing is saved
                // until SelectLanguage.
                analytics.trackLanguageChange(action.language.code.lowercase())
                screenState.emit(
                    screenState.value.copy(
                        currentLanguage = action.language
                    )
                )
            }

            is SelectLanguage -> viewModelScope.launch {
                // Without a selection (the list has not loaded yet), the tap does nothing.
                val currentLanguage = screenState.value.currentLanguage ?: return@launch
                // The stored code becomes a BCP 47 tag through Locale.forLanguageTag before it is
                // saved.
                if (ResultUtils.isSuccess(setPreferredLanguageUseCase.setLocale(Locale.forLanguageTag(currentLanguage.code)))) {
                            postAction(
                                LanguageScreenActions.CloseScreenAction(
                                    currentLanguage
                                )
                            )
                } else {
                            // Any result other than success from setLocale ends in the error
                            // toast, and the screen stays open.
                            postAction(LanguageScreenActions.ShowToastErrorAction)
                }
            }

            // Called after the UI has shown the error, so it is not shown again on the next
            // collection.
            ShowErrorEventHandled -> {
                screenState.update { it.copy(showErrorEvent = ConsumedEvent) }
            }

            // Same reset for the close event, once the UI has acted on it.
            CloseScreenEventHandled -> {
                screenState.update { it.copy(closeScreenEvent = ConsumedEvent) }
            }
        }
    }
}
