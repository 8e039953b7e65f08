package app.auth.countryselector

/** The events the translations onboarding's view model takes: the user's and the app's locale received, a language selected. */
interface TranslationsOnboardingEvent

/** The same events under the name their classes (AppLocaleReceived, UserLocaleReceived, OnLanguageSelected) give it. */
typealias ItemSelectedEvent = TranslationsOnboardingEvent
