/*
 * Loads the supported locales into state as Language items and selects the one whose code matches
 * the current locale, ignoring case.
 */
package app.settings

import app.locale3.LocaleOption
import java.util.Locale

private suspend fun MainViewModel.localeLoadCoroutine() {
    val languages = (supportedLocales().resultOrNull as List<LocaleOption>?)?.map {
        with(schoolMapper) {
            Language(
                value = it.displayName, code = it.code
            )
        }
    }
    val selected = currentLocale()
    // With no locale list, languages is null, so selectedLanguage is null too; no match also gives
    // null.
    val selectedLanguage = languages?.find {
        it.code.lowercase(Locale.ROOT) == selected.code.lowercase(Locale.ROOT)
    }

    _state.emit(_state.value.copy(languages = languages, selectedLanguage = selectedLanguage))
}
