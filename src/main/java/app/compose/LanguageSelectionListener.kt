/*
 * Callback that ignores its argument, wraps localeSource in UpdateLanguage, passes it to
 * onLanguageSelected and returns Unit.
 */
package app.compose

import app.auth.countryselector.UpdateLanguage
import app.chat.model.Language
import kotlin.jvm.functions.Function1

class LanguageSelectionListener(
    val onLanguageSelected: Function1<Any?, Any?>,
    val localeSource: Language
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        onLanguageSelected.invoke(UpdateLanguage(localeSource))
        return Unit
    }
}
