/*
 * Applies a chosen language by turning its code into a Locale, applying it through one of two use
 * cases depending on flags(), then storing the lowercased tag and updating selectedLanguage.
 */
package app.settings

import app.coroutines.Error
import app.coroutines.Success
import java.util.Locale
import kotlinx.coroutines.flow.update

private suspend fun MainViewModel.localeChangeCoroutine(item: ItemSelectedEvent.Language) {
    val locale = Locale.forLanguageTag(item.item.code)

    if (flags()) {
        when (setPreferredLanguageUseCase(locale)) {
            is Success -> {
                // Lowercased with Locale.ROOT, so en-US is stored as en-us.
                localeStore.setLanguageTag(locale.toLanguageTag().lowercase(Locale.ROOT))
                _state.update { it.copy(selectedLanguage = item.item) }
            }
            is Error -> Unit
        }
    } else {
        // This branch persists and updates state whatever this call returns.
        setApplicationLocaleUseCase(locale)
        localeStore.setLanguageTag(locale.toLanguageTag().lowercase(Locale.ROOT))
        _state.update { it.copy(selectedLanguage = item.item) }
    }
}
