package app.auth.countryselector

import app.events.ConsumedEvent
import app.events.EventViewModel
import java.util.Locale

/**
 * The translations onboarding's view model (ProviderFactory 76 builds it and registers its event handlers: save,
 * close, error, language selected; LocaleSyncCollector hands it the user's and the app's locale). Its state is the
 * user's, the app's and the selected locale (the device's until they are received) and the screen's one-shot events.
 */
class SettingsStateHolder : EventViewModel<TranslationsOnboardingEvent, TranslationsOnboardingState>() {

    override fun initialState(): TranslationsOnboardingState {
        val locale = Locale.getDefault()
        return TranslationsOnboardingState(
            userLocale = locale,
            appLocale = locale,
            selectedLocale = locale,
            closeScreenEvent = ConsumedEvent,
            showErrorEvent = ConsumedEvent,
        )
    }

    /** The current state (the name the translations loader reads it under). */
    fun state(): TranslationsOnboardingState = getState()
}

/** The same view model under the name its event collectors give it. */
typealias ScreenStateHolder = SettingsStateHolder
