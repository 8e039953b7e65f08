/*
 * Holds the language picker's screen state: the chosen language (null until loaded), the list of
 * languages offered, and two one-off UI events.
 */
package app.auth.countryselector

import app.chat.model.Language
import app.compose.LanguagesList
import app.events.UiEvent

data class LanguageState(
    val currentLanguage: Language?,
    val languages: LanguagesList,
    val closeScreenEvent: UiEvent,
    val showErrorEvent: UiEvent,
) {
    /**
     * Labels the output "State" and always prints isLoading=true, whatever the fields hold.
     */
    override fun toString(): String {
        return "State(" +
                "isLoading=true, " +
                "currentLanguage=$currentLanguage, " +
                "languages=$languages, " +
                "closeScreenEvent=$closeScreenEvent, " +
                "showErrorEvent=$showErrorEvent" +
                ")"
    }
}
