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
import app.serialization.fold
import app.serialization.isSuccess
import app.session2.SessionHelper
import app.ui.PagedViewModel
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

    override fun loadPages(): LanguageState {
        viewModelScope.launch(dispatchers.io) {
            val supportedLocales = getSupportedLocales()
                .takeIf { it.isSuccess() }
                ?.let { (it as Success<*>).data as List<LocaleOption>? }
                ?.map { mapper.toLanguage(it) }
            val currentLocale = getCurrentLocale()
            val currentLanguage = supportedLocales?.firstOrNull {
                it.code.lowercase() == currentLocale.code.lowercase()
            } ?: Language(currentLocale.displayName, currentLocale.code)
            supportedLocales?.let {
                pagesFlow.emit(
                    pagesState.value.copy(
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

    fun onAction(action: LoginEvent) {
        when (action) {
            is UpdateLanguage -> viewModelScope.launch {
                analytics.trackLanguageChange(action.language.code.lowercase())
                pagesFlow.emit(
                    pagesState.value.copy(
                        currentLanguage = action.language
                    )
                )
            }

            is SelectLanguage -> viewModelScope.launch {
                val currentLanguage = pagesState.value.currentLanguage ?: return@launch
                setPreferredLanguageUseCase(Locale.forLanguageTag(currentLanguage.code))
                    .fold(
                        onSuccess = {
                            postAction(
                                LanguageScreenActions.CloseScreenAction(
                                    currentLanguage
                                )
                            )
                        },
                        onFailure = {
                            postAction(LanguageScreenActions.ShowToastErrorAction)
                        }
                    )
            }

            ShowErrorEventHandled -> {
                pagesFlow.update { it.copy(showErrorEvent = ConsumedEvent) }
            }

            CloseScreenEventHandled -> {
                pagesFlow.update { it.copy(closeScreenEvent = ConsumedEvent) }
            }
        }
    }
}
