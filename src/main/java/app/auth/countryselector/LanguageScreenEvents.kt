package app.auth.countryselector

/** The language screen's "save" action: store the current language as the user's preferred one. */
internal object SelectLanguage : LoginEvent

/** The error event of the language screen was shown; LanguageViewModel puts ConsumedEvent back. */
internal object ShowErrorEventHandled : LoginEvent

/** The close event of the language screen was acted on; LanguageViewModel puts ConsumedEvent back. */
internal object CloseScreenEventHandled : LoginEvent
