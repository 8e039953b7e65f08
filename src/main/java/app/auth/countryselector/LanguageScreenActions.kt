package app.auth.countryselector

import app.chat.model.Language

/**
 * What the language screen's view model asks of its screen (LanguageViewModel.postAction): close with the
 * language saved as the user's preferred one, or show that saving it failed.
 */
sealed interface LanguageScreenActions {

    data class CloseScreenAction(val language: Language) : LanguageScreenActions

    object ShowToastErrorAction : LanguageScreenActions
}
