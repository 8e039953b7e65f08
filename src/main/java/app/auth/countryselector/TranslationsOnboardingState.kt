package app.auth.countryselector

import java.util.Locale
import app.events.CloseScreenEvent
import app.events.ShowErrorEvent

data class TranslationsOnboardingState(
    val userLocale: Locale,
    val appLocale: Locale,
    val selectedLocale: Locale,
    val closeScreenEvent: CloseScreenEvent,
    val showErrorEvent: ShowErrorEvent,
)
