package app.settings

import app.chat.model.Language

/** The settings screen's language state (MainViewModel.loadPages; LocaleLoadCoroutine fills it): the app's languages and the one selected. */
data class State2(
    val languages: List<Language>?,
    val selectedLanguage: Language?,
)
