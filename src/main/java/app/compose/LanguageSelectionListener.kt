package app.compose

import app.auth.countryselector.UpdateLanguage
import app.chat.model.Language
import functions.Callback

class LanguageSelectionListener(
    val onLanguageSelected: Callback,
    val localeSource: Language
) : Callback {
    override fun invoke(it: Any?): Any? {
        onLanguageSelected.invoke(UpdateLanguage(localeSource))
        return Unit
    }
}
