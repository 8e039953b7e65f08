/*
 * Snapshot of the language screen: three locales and two fields of the same UiEvent type, aliased
 * as close and error events.
 */
package app.auth.countryselector

import java.util.Locale
import app.events.UiEvent as CloseScreenEvent
import app.events.UiEvent as ShowErrorEvent

data class TranslationsOnboardingState(
    val userLocale: Locale,
    val appLocale: Locale,
    val selectedLocale: Locale,
    val closeScreenEvent: CloseScreenEvent,
    val showErrorEvent: ShowErrorEvent,
)
