package app.auth.countryselector

/** The actions of the language selection screen (LanguageViewModel.onAction): update or select the language, events handled. */
interface LoginEvent
