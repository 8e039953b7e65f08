package app.auth.countryselector

/** The events the translations onboarding's view model takes: the user's and the app's locale received, a language selected. */
interface TranslationsOnboardingEvent {

    /** The screen closed itself on the close event; the state's close event goes back to consumed. */
    object OnConsumeCloseScreenEvent : TranslationsOnboardingEvent

    /** The screen showed the error event; the state's error event goes back to consumed. */
    object OnConsumeShowErrorEvent : TranslationsOnboardingEvent
}

/** The user saved the selected language (SaveClickedCollector hands it to the save handler). */
object OnSaveClicked : TranslationsOnboardingEvent

/** The same events under the name their classes (AppLocaleReceived, UserLocaleReceived, OnLanguageSelected) give it. */
typealias ItemSelectedEvent = TranslationsOnboardingEvent
